/*
 * Supplies a read-only Swing table in one of two layouts chosen at construction: mode 0 lists
 * message summaries alongside a parallel vector of Integer state codes, and any other mode lists
 * providers. setData installs the row vectors, bindSelection ties the model to a selection model
 * and up to three buttons, and configureTable sets preferred widths and wraps the table in a
 * scroll pane. Headers come from the message catalog, and configureTable finds columns by those
 * same header strings.
 */
package com.vellator.fnct;

import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import unnamed.AppSupport;
import unnamed.MessageSummary;
import unnamed.ProviderInfo;

/**
 * Represents the table of items
 */
public final class ItemTableModel extends AbstractTableModel implements ListSelectionListener {
  /**
   * items and states are parallel: in mode 0, element r of items is read as a MessageSummary and
   * element r of states as its Integer code, while the row count comes from items alone.
   */
  private Vector items = null;
  private Vector states = null;

  private ListSelectionModel selectionModel = null;
  private JButton primaryButton;
  private JButton secondaryButton;
  private JButton tertiaryButton;
  private boolean ready;
  private int mode;

  public static int MODE_MESSAGES = 0;
  public static int MODE_PROVIDERS = 1;

  private String[] messageColumns = { AppSupport.messages.getMessage("FROM"), AppSupport.messages.getMessage("SUBJECT"),
      AppSupport.messages.getMessage("DATE"), AppSupport.messages.getMessage("MSTATE") };

  private String[] providerColumns = { AppSupport.messages.getMessage("PROTOCOL"), AppSupport.messages.getMessage("CLASSNAME"),
      AppSupport.messages.getMessage("VERSION") };

  public ItemTableModel(int mode) {
    super();
    this.mode = mode;
    ready = false;
  }

  public final void setData(Vector itemData, Vector stateData) {
    items = itemData;
    states = stateData;
  }

  public final void bindSelection(ListSelectionModel model, JButton primaryButton, JButton secondaryButton, JButton tertiaryButton) {
    this.primaryButton = primaryButton;
    this.selectionModel = model;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;

    // Mode 0 allows multiple interval selection, and any other mode allows single selection.
    if (mode == 0) selectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    else {
      selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
    selectionModel.addListSelectionListener(this);
  }

  /*
   * ListSelectionListener interface
   */
  @Override
  public final void valueChanged(ListSelectionEvent e) {
    // Every selection event, deselection included, enables the buttons; the second and third are
    // skipped when null, but the first must be set.
    primaryButton.setEnabled(true);
    if (secondaryButton != null) {
      secondaryButton.setEnabled(true);
    }

    if (tertiaryButton != null) {
      tertiaryButton.setEnabled(true);
    }
  }

  /*
   * Table Model Interface
   */
  @Override
  public final Class getColumnClass(int c) {
    Object o;
    // The class comes from row 0's value and falls back to String when that cell is null; every
    // mode 0 cell is a String.
    if ((o = getValueAt(0, c)) != null) return getValueAt(0, c).getClass();

    return " ".getClass();
  }

  @Override
  public final int getColumnCount() {
    // Mode 0 has 4 columns and any other mode 3, matching the two header arrays.
    return (mode == 0 ? 4 : 3);
  }

  @Override
  public final String getColumnName(int column) {
    return (mode == 0 ? messageColumns[column] : providerColumns[column]);
  }

  @Override
  public final int getRowCount() {
    return (items == null ? 0 : items.size());
  }

  @Override
  public final Object getValueAt(int row, int column) {
    if (mode == 0) {
      MessageSummary item = (MessageSummary) items.elementAt(row);
      int state = ((Integer) states.elementAt(row)).intValue();
      switch (column) {
      case 0:
        String from = item.getSender();
        // The sender is trimmed and replaced by the address when nothing is left, so a sender made
        // of spaces shows the address.
        String condensed = from.trim();

        if (condensed == null || condensed.length() == 0 || condensed.equals(" ")) {
          condensed = item.getAddress();
        }
        return condensed;
      case 1:
        // State 1 blanks both subject and date, and in the state column it shows DELETED.
        if (state == 1) return " ";
        else
          return item.getSubject();
      case 2:
        if (state == 1) return " ";

        // For the date, state 4 shows the SQLDESKTOPNS message and states 5, 6 and 7 the
        // SQLDESKTOPIT message; only other states show the real date or a blank when it is null.
        if (state == 4) {
          return AppSupport.messages.getMessage("SQLDESKTOPNS");
        } else if (state == 6 || state == 7 || state == 5) return AppSupport.messages.getMessage("SQLDESKTOPIT");
        else {
          Date itemDate = item.getDate();
          if (itemDate != null) return itemDate.toString();
          else
            return " ";
        }
      case 3:
        // States 1 and 7 map to DELETED, 2 and 6 to NOTDELETED, 3 and 5 to RETRIEVEANDDEL, and any
        // other code to a blank; state 6, for example, shows SQLDESKTOPIT as date and NOTDELETED
        // as state.
        if (state == 1 || state == 7) return AppSupport.messages.getMessage("DELETED");
        else if (state == 2 || state == 6) return AppSupport.messages.getMessage("NOTDELETED");
        else if (state == 3 || state == 5) return AppSupport.messages.getMessage("RETRIEVEANDDEL");
        else
          return " ";
      default:
        return "   ";
      }
    } else {
      ProviderInfo item = (ProviderInfo) items.elementAt(row);
      switch (column) {
      case 0:
        return item.getProtocol();
      case 1:
        return item.getClassName();
      case 2:
        return item.getVersion();
      default:
        return "   ";
      }
    }
  }

  @Override
  public final boolean isCellEditable(int row, int column) {
    return false;
  }

  public final JScrollPane configureTable(JTable table) {
    // The last column absorbs width changes, and preferred widths total 545 in mode 0 and 503
    // otherwise; getColumn finds columns by header text, so the table must already use this model,
    // or it throws IllegalArgumentException.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

    if (mode == 0) {
      TableColumn from = table.getColumn(AppSupport.messages.getMessage("FROM"));
      from.setPreferredWidth(140);

      TableColumn subject = table.getColumn(AppSupport.messages.getMessage("SUBJECT"));
      subject.setPreferredWidth(245);

      TableColumn dateColumn = table.getColumn(AppSupport.messages.getMessage("DATE"));
      dateColumn.setPreferredWidth(120);

      TableColumn deleted = table.getColumn(AppSupport.messages.getMessage("MSTATE"));
      deleted.setPreferredWidth(40);
    } else {
      TableColumn protocol = table.getColumn(AppSupport.messages.getMessage("PROTOCOL"));
      protocol.setPreferredWidth(118);

      TableColumn className = table.getColumn(AppSupport.messages.getMessage("CLASSNAME"));
      className.setPreferredWidth(325);

      TableColumn version = table.getColumn(AppSupport.messages.getMessage("VERSION"));
      version.setPreferredWidth(60);
    }

    // The table goes into the viewport of a new opaque scroll pane, which is returned for the
    // caller to place.
    JScrollPane scrollpane = new JScrollPane();
    scrollpane.setOpaque(true);
    scrollpane.getViewport().add(table);
    return scrollpane;
  }
}
