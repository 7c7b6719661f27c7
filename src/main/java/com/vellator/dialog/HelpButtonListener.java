package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help button of DbConnectionDialog: opens its help page.
 */
final class HelpButtonListener implements ActionListener {
    private DbConnectionDialog dialog;

    HelpButtonListener(DbConnectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        StartupUtil.openHelpPage("svconnec.htm");
    }
}
