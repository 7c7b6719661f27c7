/*
 * Shows a modal dialog with a two-column table and one centred OK button. The table's data comes
 * from an ImageInfoTableModel that is given the dialog itself, and the button's CloseListener is
 * given the dialog too. Components sit at absolute bounds on a null layout, so the fixed size fits
 * them only after addNotify has grown it by the window insets. Any exception while building is
 * printed and leaves a partly built dialog.
 */
package com.vellator.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import unnamed.AppSupport;

public final class ImageInfoDialog extends JDialog {

  ImageInfoTableModel tableModel;
  JScrollPane tableScroll;
  JTable infoTable = new JTable();
  private JPanel buttonPanel = new JPanel();
  int count = 0;
  private boolean notified = false;

  public ImageInfoDialog() {
    this(null);
  }

  public ImageInfoDialog(Frame owner) {
    super(owner, AppSupport.messages.getString("IMAGEINF"), true);
    try {
      tableModel = new ImageInfoTableModel(this);
      this.getContentPane().setLayout(null);
      setSize(630, 245);
      infoTable.setModel(tableModel);
      JTable table = infoTable;
      table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
      // getColumn finds a column by its header identifier, so these keys must give the same text
      // as the model's column names; otherwise it throws IllegalArgumentException, which the catch
      // below only prints.
      TableColumn column0 = table.getColumn(AppSupport.messages.getString("TAGNAME"));
      column0.setPreferredWidth(270);
      TableColumn column1 = table.getColumn(AppSupport.messages.getString("TAGVALUE"));
      column1.setPreferredWidth(340);

      JScrollPane container = new JScrollPane();
      container.setOpaque(true);
      container.getViewport().add(table);
      tableScroll = container;

      this.getContentPane().add(tableScroll);
      tableScroll.setBounds(5, 5, 610, 180);
      tableScroll.getViewport().add(infoTable);
      buttonPanel.setBounds(5, 200, 610, 30);
      this.getContentPane().add(buttonPanel);
      buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
      buttonPanel.add(Box.createHorizontalGlue());
      JButton ok = new JButton(AppSupport.messages.getString("OK"));
      buttonPanel.add(ok);
      buttonPanel.add(Box.createHorizontalGlue());
      ok.addActionListener(new CloseListener(this));
      ok.setEnabled(true);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public void addNotify() {
    // The size is read before super.addNotify because the insets are known only once the peer
    // exists; adding them makes 630 by 245 the inner area, e.g. insets 8, 8, 30, 8 give 646 by
    // 283.
    Dimension size = getSize();
    super.addNotify();
    // The flag limits the growth and centring to the first call, so later addNotify calls do not
    // add the insets again.
    if (notified) {
      return;
    }
    notified = true;
    Insets insets = getInsets();
    setSize(insets.left + insets.right + size.width,
        insets.top + insets.bottom + size.height);
    AppSupport.centerDialog(insets.left + insets.right + size.width,
        insets.top + insets.bottom + size.height, this);
  }
}
