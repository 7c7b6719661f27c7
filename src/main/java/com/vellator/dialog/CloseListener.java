package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the image information dialog: closes it.
 */
final class CloseListener implements ActionListener {
  private ImageInfoDialog dialog;

  CloseListener(ImageInfoDialog dialog) {
    this.dialog = dialog;
  }

  public final void actionPerformed(ActionEvent e) {
    dialog.dispose();
  }
}
