package com.vellator.fnct;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the date selection dialog: takes the calendar's date and closes the dialog.
 */
final class OkListener implements ActionListener {
  private DateSelectionDialog dialog;

  OkListener(DateSelectionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    dialog.applySelection();
  }
}
