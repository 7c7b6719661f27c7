package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * OK, Cancel and Browse buttons of DbConnectionDialog.
 */
final class DbConnectionListener implements ActionListener {
    private DbConnectionDialog dialog;

    DbConnectionListener(DbConnectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if (source == this.dialog.okButton) {
            this.dialog.save();
        }
        else if (source == this.dialog.cancelButton) {
            this.dialog.cancel();
        }
        else if (source == this.dialog.browseButton) {
            // The chosen folder is where connex.dat will be written.
            JFileChooser chooser = new JFileChooser(this.dialog.saveDirField.getText());
            chooser.setDialogTitle(unnamed.AppSupport.messages.getMessage("SAVEDIR"));
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showDialog(this.dialog, unnamed.AppSupport.messages.getMessage("SELBUT"))
                    == JFileChooser.APPROVE_OPTION) {
                this.dialog.saveDirField.setText(chooser.getSelectedFile().getPath());
            }
        }
    }
}
