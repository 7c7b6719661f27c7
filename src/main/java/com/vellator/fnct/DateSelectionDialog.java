/*
 * Shows a modal calendar dialog and returns the chosen date. showAndGetDate makes the dialog
 * visible, which blocks until applySelection hides it, and then returns the stored date.
 * applySelection parses the panel's selected text with the locale's long date format, so the
 * constructor's date comes back whenever that text does not parse.
 */
package com.vellator.fnct;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import unnamed.AppSupport;
import unnamed.CalendarPanel;

/**
 * Dialog for selecting a date from a calendar.
 */
public final class DateSelectionDialog extends JDialog {
  private Date date;
  private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
  private boolean notified = false;
  private CalendarPanel calendarPanel;

  JButton okButton = new JButton();
  private JPanel buttonPanel = new JPanel();

  /**
   * Constructs the dialog.
   */
  public DateSelectionDialog(JFrame parent, Date date) {
    super(parent, true);

    this.date = date;

    setTitle(AppSupport.messages.getMessage("SELECDATE"));
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    // With absolute layout, the calendar takes 250 by 200 at the top and the button row sits at y
    // 203 with height 30; the 251 by 236 size is later grown by the frame insets in addNotify.
    getContentPane().setLayout(null);
    setSize(251, 236);

    setVisible(false);

    calendarPanel = new CalendarPanel(this.date);
    getContentPane().add(calendarPanel);
    calendarPanel.setFont(new Font("Dialog", Font.BOLD, 10));
    calendarPanel.setBounds(0, 0, 250, 200);

    buttonPanel.setBounds(0, 203, 250, 30);
    getContentPane().add(buttonPanel);

    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    okButton.setText(AppSupport.messages.getMessage("OK"));
    buttonPanel.add(Box.createHorizontalGlue());
    buttonPanel.add(okButton);
    buttonPanel.add(Box.createHorizontalGlue());

    OkListener okListener = new OkListener(this);
    okButton.addActionListener(okListener);
  }

  /**
   * Shows or hides the dialog.
   * 
   * @param visible true to show, false to hide
   */
  @Override
  public final void setVisible(boolean visible) {
    super.setVisible(visible);
  }

  public final Date showAndGetDate() {
    super.setVisible(true);
    return date;
  }

  /**
   * Adds the insets to the size and centers the dialog.
   */
  @Override
  public final void addNotify() {
    // The size is read before super.addNotify because insets are known only once the native peer
    // exists, and notified limits the growth to the first call; insets 4, 4, 30, 4 give 259 by
    // 270.
    Dimension size = getSize();
    super.addNotify();
    if (notified) return;
    notified = true;
    Insets insets = getInsets();

    setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
    AppSupport.centerDialog(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height, this);
  }

  final void applySelection() {
    String selected = calendarPanel.getSelectedText();
    try {
      // On ParseException date keeps its previous value; the dialog is hidden either way, which
      // releases the waiting showAndGetDate.
      date = dateFormat.parse(selected);
    } catch (ParseException e) {
      ;
    }
    super.setVisible(false);
  }
}
