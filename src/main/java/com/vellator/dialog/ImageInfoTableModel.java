package com.vellator.dialog;

import javax.swing.table.DefaultTableModel;

import unnamed.AppSupport;

/**
 * Rows of the image information table: tag name and tag value. The headers are the TAGNAME and
 * TAGVALUE texts, since the dialog looks its columns up by header. Whoever opens the dialog adds
 * the rows through its tableModel.
 */
final class ImageInfoTableModel extends DefaultTableModel {

  ImageInfoTableModel(ImageInfoDialog dialog) {
    super(new Object[] {AppSupport.messages.getString("TAGNAME"),
        AppSupport.messages.getString("TAGVALUE")}, 0);
  }

  /** The information is only shown. */
  public boolean isCellEditable(int row, int column) {
    return false;
  }
}
