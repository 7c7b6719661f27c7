package com.vellator.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.DaoException;

import com.vellator.fnct.DateSelectionDialog;

/**
 * A tab change listener that holds no state of its own apart from the window it serves; every flag
 * and widget it reads or changes is a field of that PersonQuery.
 */
final class TabChangeHandler implements ChangeListener {
    /**
     * Set once by the constructor and used for every field access in stateChanged.
     */
    private PersonQuery frame;

    /**
     * Only stores the window; nothing is built until a tab change arrives.
     */
    TabChangeHandler(PersonQuery frame) {
        this.frame = frame;
    }

    // Each tab's panel is built lazily the first time it is selected.
    @Override
    public final void stateChanged(ChangeEvent event) {
        // This must run before currentTab is reassigned, because it tests the tab being left.
        // Leaving the title tab copies the edited title into the window title and stores it.
        if(this.frame.currentTab == this.frame.titleTab) {
            // The window title is set from the field before storeName runs, so both see the same
            // edited text.
            this.frame.setTitle(this.frame.titleField.getText());
            this.frame.storeName();
        }

        // The stored component is what the title check above compares against on the next change,
        // so this assignment must stay after that check.
        this.frame.currentTab = this.frame.tabbedPane.getComponentAt(this.frame.tabbedPane.getSelectedIndex());
        if(this.frame.currentTab == this.frame.todoPanel) {
            // The busy cursor covers the lazy
            // build and the loading for this tab.
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // The anonymous mouse listener below captures this local, which is why the frame is
            // copied into a variable that is never reassigned.
            PersonQuery query = this.frame;
            ImportItem item = this.frame.item;
            // The flag is set before anything is built, so if a step below throws, the build is
            // still not repeated on a later selection.
            if(!query.todoInitialized) {
                query.todoInitialized = true;
                query.todoPanel.setLayout(new BorderLayout());
                // The model has to be in place before the getColumn calls below, because the
                // table's columns are created from the model's column names.
                query.todoTable.setModel(query.todoStore);
                query.todoTable.setCellSelectionEnabled(true);
                query.todoTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
                // The selection model is read back from the table after setModel, so the store is
                // bound to the model the table actually uses.
                query.todoSelection = query.todoTable.getSelectionModel();
                DataStoreAccess store = query.todoStore;
                ListSelectionModel selection = query.todoSelection;
                JButton addButton = query.addButton;
                JButton removeButton = query.removeButton;
                // The store keeps the selection model and the add and remove buttons as its own
                // fields and registers itself as a selection listener, so it is notified of every
                // selection change in the table.
                store.selection = selection;
                store.selection.addListSelectionListener(store);
                store.addButton = addButton;
                store.removeButton = removeButton;
                // getColumn finds a column by its identifier, which here is the localized header
                // text; if the model's header for a key differs from the message, JTable throws
                // IllegalArgumentException.
                TableColumn numberColumn = query.todoTable.getColumn(AppSupport.messages.getMessage("NB"));
                numberColumn.setPreferredWidth(35);
                TableColumn nameColumn = query.todoTable.getColumn(AppSupport.messages.getMessage("TKNAME"));
                nameColumn.setPreferredWidth(240);
                TableColumn startColumn = query.todoTable.getColumn(AppSupport.messages.getMessage("SDATE"));
                startColumn.setPreferredWidth(90);
                TableColumn endColumn = query.todoTable.getColumn(AppSupport.messages.getMessage("EDATE"));
                endColumn.setPreferredWidth(90);
                TableColumn statusColumn = query.todoTable.getColumn(AppSupport.messages.getMessage("STATUS"));
                statusColumn.setPreferredWidth(107);
                // The status column is edited with the store's own combo box, so every choice
                // offered comes from that combo's items.
                statusColumn.setCellEditor(new DefaultCellEditor(query.todoStore.statusCombo));
                // A double-click on a start or end date picks the task's new date in a calendar.
                query.todoTable.addMouseListener(new MouseAdapter() {
                    @Override
                    public void mouseClicked(MouseEvent e) {
                        // The column is converted to a model index so that a double-click on a
                        // date column still counts after the user drags columns into a new order;
                        // rowAtPoint gives -1 below the last row.
                        int row = query.todoTable.rowAtPoint(e.getPoint()), column = query.todoTable.convertColumnIndexToModel(query.todoTable.columnAtPoint(e.getPoint()));
                        // Only double-clicks on model columns 2 and 3 open the calendar. For
                        // example, a double-click on row 0, column 2 casts the current cell value
                        // to Date (a null is passed as null) and writes back whatever
                        // showAndGetDate returns.
                        if (e.getClickCount() == 2 && row >= 0 && (column == 2 || column == 3))
                            query.todoStore.setValueAt(new DateSelectionDialog(query, (Date) query.todoStore.getValueAt(row, column)).showAndGetDate(), row, column);
                    }
                });
                query.todoScroll.setOpaque(true);
                query.todoScroll.getViewport().add(query.todoTable);
                // The preferred size is taken from the frame's panelWidth and panelHeight, the
                // same size that the content, list and details panels get.
                Dimension size;
                (size = new Dimension(0, 0)).height = query.panelHeight;
                size.width = query.panelWidth;
                JLabel titleLabel;
                (titleLabel = new JLabel(AppSupport.messages.getMessage("TODOLIST"))).setHorizontalAlignment(SwingConstants.CENTER);
                titleLabel.setFont(AppSupport.defaultFont);
                query.todoPanel.add("North", titleLabel);
                query.todoPanel.add("Center", query.todoScroll);
                JPanel buttonPanel;
                (buttonPanel = new JPanel()).setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
                buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
                buttonPanel.add(Box.createHorizontalGlue());
                buttonPanel.add(query.addButton);
                buttonPanel.add(Box.createHorizontalGlue());
                // Each listener is attached only inside this one-time block; running it again
                // would add a second listener to the same button.
                TodoAddListener addListener = new TodoAddListener(query);
                query.addButton.addActionListener(addListener);
                buttonPanel.add(Box.createHorizontalGlue());
                buttonPanel.add(query.editButton);
                buttonPanel.add(Box.createHorizontalGlue());
                TodoEditListener editListener = new TodoEditListener(query);
                query.editButton.addActionListener(editListener);
                buttonPanel.add(Box.createHorizontalGlue());
                buttonPanel.add(query.removeButton);
                buttonPanel.add(Box.createHorizontalGlue());
                TodoRemoveListener removeListener = new TodoRemoveListener(query);
                query.removeButton.addActionListener(removeListener);
                // Add and remove start disabled, while edit is left in whatever state it already
                // has.
                query.addButton.setEnabled(false);
                query.removeButton.setEnabled(false);
                query.todoPanel.add("South", buttonPanel);
                query.todoPanel.setPreferredSize(size);
                // The index is initialized only when cachedIndex is negative; a value of zero or
                // more is reused as it is.
                if(item.cachedIndex < 0) {
                    item.initIndex();
                }

                DataStoreAccess todoStore = query.todoStore;
                // The store's items are replaced only on the first build, so later selections show
                // the same names vector without asking the item again.
                Vector names = item.getNames();
                todoStore.items = names;
            }

            // Revalidation runs on every selection, not only the first, so the table is laid out
            // again after any change to the store.
            this.frame.todoTable.revalidate();
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // Content tab: the layout is built once, but the index check and content load below run on
        // every selection.
        if(this.frame.currentTab == this.frame.contentPanel) {
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            PersonQuery query;
            if(!(query = this.frame).contentInitialized) {
                query.contentInitialized = true;
                query.contentPanel.setLayout(new BorderLayout());
                query.contentTable.setRowHeight(32);
                query.contentTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
                TableColumn numberColumn = query.contentTable.getColumn(AppSupport.messages.getMessage("NB"));
                numberColumn.setPreferredWidth(30);
                // This header is the literal two-space string rather than a message, so the model
                // must name that column exactly so.
                TableColumn iconColumn = query.contentTable.getColumn("  ");
                iconColumn.setPreferredWidth(45);
                TableColumn typeColumn = query.contentTable.getColumn(AppSupport.messages.getMessage("CONTENTTYPE"));
                typeColumn.setPreferredWidth(130);
                TableColumn nameColumn = query.contentTable.getColumn(AppSupport.messages.getMessage("CONTENTNAME"));
                nameColumn.setPreferredWidth(270);
                TableColumn useColumn = query.contentTable.getColumn(AppSupport.messages.getMessage("UTSK"));
                useColumn.setPreferredWidth(75);
                query.contentTable.setRowSelectionAllowed(true);
                // A new scroll pane is made here on the first build only; the table keeps living
                // in it afterward.
                JScrollPane scrollPane;
                (scrollPane = new JScrollPane()).setOpaque(true);
                scrollPane.getViewport().add(query.contentTable);
                Dimension size;
                (size = new Dimension(0, 0)).height = query.panelHeight;
                size.width = query.panelWidth;
                query.contentPanel.add("Center", scrollPane);
                query.contentPanel.setPreferredSize(size);
            }

            // The content tab is pointed at the frame's current item on every selection, so a
            // replaced item is picked up here.
            ContentTab contentTab = this.frame.contentTab;
            ImportItem item = this.frame.item;
            contentTab.item = item;
            contentTab.index = item.getIndex();
            // A negative index makes the item load it, and the index is then read again; if it is
            // still negative, the content tab keeps that negative value.
            if(contentTab.index < 0) {
                item.loadIndex();
                contentTab.index = item.getIndex();
            }

            // Content is loaded only while it is null, so after a failed load it stays null and
            // the next selection tries again.
            if(item.content == null) {
                try {
                    item.loadContent(false);
                } catch (DaoException ex) {
                    // The error names the item reached through contentTab.owner, and the message
                    // is shown on the main frame rather than on this window.
                    AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", contentTab.owner.item.getName(), "ERROR");
                }
            }

            this.frame.contentTable.revalidate();
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // The settings tab has no build flag; showSettings runs on every selection with the
        // frame's current item.
        if(this.frame.currentTab == this.frame.settingsTab) {
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            this.frame.showSettings(this.frame.item);
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // List tab: layout and listeners are set up once, and the rows are loaded again on every
        // selection.
        if(this.frame.currentTab == this.frame.listPanel) {
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            PersonQuery query;
            if(!(query = this.frame).listInitialized) {
                query.listInitialized = true;
                query.listPanel.setLayout(new BorderLayout());
                query.listTable.setModel(query.rowStore);
                // The scroll pane comes from the row store and not from a new JScrollPane here.
                JScrollPane scrollPane = query.rowStore.createScrollPane(query.listTable);
                query.listSelection = query.listTable.getSelectionModel();
                // The fourth argument is passed as null; only add and remove are bound to the
                // store, and the edit button is wired separately below.
                query.rowStore.bindSelection(query.listSelection, query.listAddButton, query.listRemoveButton, null);
                Dimension size;
                (size = new Dimension(0, 0)).height = query.panelHeight;
                size.width = query.panelWidth;
                query.listLabel.setHorizontalAlignment(SwingConstants.CENTER);
                query.listLabel.setFont(AppSupport.defaultFont);
                query.listPanel.add("North", query.listLabel);
                query.listPanel.add("Center", scrollPane);
                query.listPanel.setPreferredSize(size);
                JPanel buttonPanel;
                (buttonPanel = new JPanel()).setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
                buttonPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
                buttonPanel.add(Box.createHorizontalGlue());
                buttonPanel.add(query.listAddButton);
                buttonPanel.add(Box.createHorizontalGlue());
                ListAddListener addListener = new ListAddListener(query);
                query.listAddButton.addActionListener(addListener);
                buttonPanel.add(Box.createHorizontalGlue());
                buttonPanel.add(query.listEditButton);
                buttonPanel.add(Box.createHorizontalGlue());
                MultiFieldRecordMapper editListener = new MultiFieldRecordMapper(query);
                query.listEditButton.addActionListener(editListener);
                buttonPanel.add(Box.createHorizontalGlue());
                buttonPanel.add(query.listRemoveButton);
                buttonPanel.add(Box.createHorizontalGlue());
                ListRemoveListener removeListener = new ListRemoveListener(query);
                query.listRemoveButton.addActionListener(removeListener);
                query.listAddButton.setEnabled(false);
                query.listRemoveButton.setEnabled(false);
                query.listPanel.add("South", buttonPanel);
                query.listPanel.setPreferredSize(size);
                // Subitems are loaded only on the first build, before the first loadRows call
                // below.
                query.item.loadSubitems();
            }

            // The store is filled from the item's own rows first, then possibly again from the
            // main window's rows.
            this.frame.rowStore.loadRows(this.frame.item.getRows());
            // A fresh vector is made on every selection, so the main window fills an empty list
            // rather than adding to the rows from an earlier visit.
            this.frame.listRows = new Vector<>();
            int count;
            // The second load runs only when the main window reports more than zero rows; the flag
            // passed to loadRows is true just when the frame has a dbLink.
            if((count = StartupUtil.mainWindow.loadRows(this.frame.listRows, this.frame.item, "o", "L")) > 0) {
                if(this.frame.dbLink != null) {
                    this.frame.rowStore.loadRows(this.frame.listRows, true);
                } else {
                    this.frame.rowStore.loadRows(this.frame.listRows, false);
                }
            }

            this.frame.listTable.revalidate();
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }

        // Details tab: all rows are built once in a vertical box, in this order: an optional link
        // row, the key row, the kind and program rows chosen by kind and storage type, the table
        // rows, and the storage location text.
        if(this.frame.currentTab == this.frame.detailsPanel) {
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Any DaoException below breaks out of this labeled block and lands on the cursor
            // reset. A failed item content load clears the panel and detailsInitialized, so it is
            // built again on the next selection. After later failures the partly built panel is
            // never rebuilt on later selections.
            details: {
                PersonQuery query;
                if(!(query = this.frame).detailsInitialized) {
                    // This flag is cleared again only by the content load failure below; any later
                    // break leaves the panel as far as it got.
                    query.detailsInitialized = true;
                    // Detail rows stack vertically.
                    query.detailsPanel.setLayout(new BoxLayout(query.detailsPanel, BoxLayout.Y_AXIS));
                    query.detailsPanel.setBorder(new EmptyBorder(10, 5, 2, 5));
                    query.detailsPanel.setPreferredSize(new Dimension(query.panelWidth, query.panelHeight));
                    // itemLabel starts empty and is replaced only where a command line or command
                    // field is found, so other kinds leave it as the empty string.
                    query.itemLabel = "";
                    // The four item properties are read once and then tested as strings by the
                    // branches below; kind and storage type are compared against single-character
                    // codes.
                    boolean executable = query.item.isExecutable();
                    String compression = query.item.getCompression();
                    String contentType = query.item.getStorageType();
                    String kind = query.item.getType();
                    // The link row is added only when the frame has a dbLink.
                    if(query.dbLink != null) {
                        JLabel linkLabel = new JLabel();
                        JPanel linkPanel = new JPanel();
                        String linkText = AppSupport.messages.getMessage("DBLINKKEY") + query.dbLink;
                        linkPanel.setLayout(new BoxLayout(linkPanel, BoxLayout.X_AXIS));
                        linkLabel.setText(linkText);
                        linkLabel.setFont(AppSupport.defaultFont);
                        linkPanel.add(linkLabel);
                        linkPanel.add(Box.createHorizontalGlue());
                        query.detailsPanel.add(linkPanel);
                        query.detailsPanel.add(Box.createVerticalStrut(10));
                    }

                    // text is reused through the whole build; each label below shows whatever
                    // value text holds at the time it is set.
                    String text = AppSupport.messages.getMessage("DBKEY") + query.item.getKey();
                    query.dbKeyPanel = new JPanel();
                    query.dbKeyPanel.setLayout(new BoxLayout(query.dbKeyPanel, BoxLayout.X_AXIS));
                    query.dbKeyLabel.setText(text);
                    query.dbKeyLabel.setFont(AppSupport.defaultFont);
                    query.dbKeyPanel.add(query.dbKeyLabel);
                    query.dbKeyPanel.add(Box.createHorizontalGlue());
                    query.detailsPanel.add(query.dbKeyPanel);
                    query.detailsPanel.add(Box.createVerticalStrut(10));
                    // kindPanel is always created, but only the branches below for the matching
                    // kinds lay it out and add it to the details panel.
                    query.kindPanel = new JPanel();
                    // Kinds f, b, c, e and a read item.content further down, so it is loaded here
                    // if still null. If the load fails, a message is shown and the panel is
                    // cleared so that it is built again on the next selection.
                    if((kind.equals("f") || kind.equals("b") || kind.equals("c") || kind.equals("e") || kind.equals("a")) && query.item.content == null) {
                        try {
                            query.item.loadContent(false);
                        } catch (DaoException ex) {
                            AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", query.item.getName(), "ERROR");
                            query.detailsPanel.removeAll();
                            query.detailsInitialized = false;
                            break details;
                        }
                    }

                    // This block handles only storage types other than 2 and kinds other than b, c
                    // and a; those three kinds get their own rows further down.
                    if(!contentType.equals("2") && !kind.equals("b") && !kind.equals("c") && !kind.equals("a")) {
                        query.kindPanel.setLayout(new BoxLayout(query.kindPanel, BoxLayout.X_AXIS));
                        query.kindPanel.setBorder(query.panelBorder);
                        // Only compression codes 1, 2 and 3 pick a message here; any other code
                        // leaves text as it was.
                        if(compression.equals("1")) {
                            text = AppSupport.messages.getMessage("UNCOMPRESSED");
                        } else if(compression.equals("2")) {
                            text = AppSupport.messages.getMessage("COMPRESSED");
                        } else if(compression.equals("3")) {
                            text = AppSupport.messages.getMessage("CRYPTED");
                        }

                        query.kindLabel.setText(text);
                        query.kindLabel.setFont(AppSupport.defaultFont);
                        query.kindLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
                        query.kindPanel.add(query.kindLabel);
                        query.kindPanel.add(Box.createHorizontalGlue());
                        // The kind button appears only at edit level 1 and never for kind f.
                        if(!kind.equals("f") && AppSettings.getInstance().getEditLevel() == 1) {
                            query.kindPanel.add(query.kindButton);
                            query.kindButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                            KindActionListener kindListener = new KindActionListener(query, compression);
                            query.kindButton.addActionListener(kindListener);
                        }

                        query.detailsPanel.add(query.kindPanel);
                        query.detailsPanel.add(Box.createVerticalStrut(10));
                        // The null check lets the block below reuse this panel instead of making a
                        // second one during the same build.
                        if(kind.equals("f") || contentType.equals("1") || contentType.equals("9")) {
                            if(query.actionPanel == null) {
                                query.actionPanel = new JPanel();
                                query.actionPanel.setLayout(new BoxLayout(query.actionPanel, BoxLayout.X_AXIS));
                                query.actionPanel.setBorder(query.panelBorder);
                                query.actionPanel.add(Box.createHorizontalGlue());
                            }

                            // The first action button is added only for kind f with a storage type
                            // other than 5.
                            if(kind.equals("f") && !contentType.equals("5")) {
                                query.actionPanel.add(query.firstActionButton);
                                query.firstActionButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                                query.actionPanel.add(Box.createHorizontalGlue());
                                FirstActionListener firstListener = new FirstActionListener(query);
                                query.firstActionButton.addActionListener(firstListener);
                            }
                        }

                        // Storage type 2 was already excluded by the outer test, so in practice
                        // only type 5 skips the second action button.
                        if(!contentType.equals("5") && !contentType.equals("2")) {
                            if(query.actionPanel == null) {
                                query.actionPanel = new JPanel();
                                query.actionPanel.setLayout(new BoxLayout(query.actionPanel, BoxLayout.X_AXIS));
                                query.actionPanel.setBorder(query.panelBorder);
                                query.actionPanel.add(Box.createHorizontalGlue());
                            }

                            query.actionPanel.add(query.secondActionButton);
                            query.secondActionButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                            query.actionPanel.add(Box.createHorizontalGlue());
                            SecondActionListener secondListener = new SecondActionListener(query);
                            query.secondActionButton.addActionListener(secondListener);
                            if(query.actionPanel != null) {
                                query.detailsPanel.add(query.actionPanel);
                            }

                            query.detailsPanel.add(Box.createVerticalStrut(10));
                        }

                        // The shortcut row needs storage type 8, an executable item, the default
                        // mode equal to modeCopy and no dbLink, all at once.
                        if(contentType.equals("8") && executable && StartupUtil.modeDefault == StartupUtil.modeCopy && query.dbLink == null) {
                            if(query.shortcutPanel == null) {
                                query.shortcutPanel = new JPanel();
                                query.shortcutPanel.setLayout(new BoxLayout(query.shortcutPanel, BoxLayout.X_AXIS));
                                query.shortcutPanel.setBorder(query.panelBorder);
                                query.shortcutPanel.add(Box.createHorizontalGlue());
                            }

                            // The panel is created only if it is null, then the shortcut button
                            // and its listener are added.
                            query.shortcutPanel.add(query.shortcutButton);
                            query.shortcutButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                            query.shortcutPanel.add(Box.createHorizontalGlue());
                            JdbcRecordStore shortcutListener = new JdbcRecordStore(query);
                            query.shortcutButton.addActionListener(shortcutListener);
                            // The second shortcut button is added only for kinds other than f and
                            // e.
                            if(!kind.equals("f") && !kind.equals("e")) {
                                query.shortcutPanel.add(query.shortcutButton2);
                                query.shortcutButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                                query.shortcutPanel.add(Box.createHorizontalGlue());
                                EditableConfig shortcutListener2 = new EditableConfig(query);
                                query.shortcutButton2.addActionListener(shortcutListener2);
                            }

                            query.detailsPanel.add(query.shortcutPanel);
                            query.detailsPanel.add(Box.createVerticalStrut(10));
                        }

                        // Program row for kinds f and e: storage types 7, 9 and 8, types 1 and 6,
                        // and type 5 each fill text from a different content class, and the three
                        // sets do not overlap.
                        if(kind.equals("f") || kind.equals("e")) {
                            // For these storage types, item.content must be a ProgramContent, or
                            // the cast throws ClassCastException.
                            if(contentType.equals("7") || contentType.equals("9") || contentType.equals("8")) {
                                ProgramContent programContent = (ProgramContent)query.item.content;
                                try {
                                    // A load failure breaks out of the whole build without
                                    // clearing detailsInitialized, so the details panel stays
                                    // partly built.
                                    programContent.load(true);
                                } catch (DaoException ex) {
                                    break details;
                                }

                                // Program and command line are worked out only while commandLine
                                // is still null; after that, the stored values are reused.
                                if(programContent.commandLine == null) {
                                    String path = programContent.path;
                                    programContent.parser = new BrowserLookup(StartupUtil.browserPaths);
                                    String[] parts;
                                    if(programContent.commandLine != null && programContent.commandLine.length() != 0) {
                                        // The command is cut at whichever of " /" or " -" comes
                                        // first. For example, "app.exe -x /y" gives a dash at 7
                                        // and a slash at 10, so the cut is at 7 and the command is
                                        // "app.exe".
                                        int optionIndex = programContent.commandLine.indexOf(" /");
                                        int dashIndex = programContent.commandLine.indexOf(" -");
                                        if(optionIndex == -1) {
                                            optionIndex = dashIndex;
                                        }

                                        if(dashIndex != -1 && dashIndex <= optionIndex) {
                                            optionIndex = dashIndex;
                                        }

                                        String command;
                                        if(optionIndex != -1) {
                                            command = programContent.commandLine.substring(0, optionIndex);
                                        } else {
                                            command = programContent.commandLine;
                                        }

                                        // splitCommand divides the command that is left, and its
                                        // first element becomes the program below.
                                        parts = BrowserLookup.splitCommand(command, false);
                                    } else {
                                        // findProgram is asked about the content's path; element 0
                                        // becomes the program and element 1 the command line.
                                        parts = programContent.parser.findProgram(path, false);
                                        programContent.commandLine = parts[1];
                                    }

                                    programContent.program = parts[0];
                                    // The parser is attached to the content only for this lookup
                                    // and is cleared afterward.
                                    programContent.parser = null;
                                }

                                // With a program p and a command line c, the label reads the
                                // PRGNAME message followed by p, the file separator and c, and
                                // itemLabel gets the same text without the message. With no
                                // command line, the label shows the NA message and itemLabel stays
                                // empty.
                                if(programContent.commandLine != null && programContent.commandLine.length() != 0) {
                                    if(programContent.program != null && programContent.program.length() != 0) {
                                        text = AppSupport.messages.getMessage("PRGNAME") + programContent.program + AppSupport.fileSeparator + programContent.commandLine;
                                        query.itemLabel = programContent.program + AppSupport.fileSeparator + programContent.commandLine;
                                    } else {
                                        text = AppSupport.messages.getMessage("PRGNAME") + programContent.commandLine;
                                        query.itemLabel = programContent.commandLine;
                                    }
                                } else {
                                    text = AppSupport.messages.getMessage("PRGNAME") + AppSupport.messages.getMessage("NA");
                                }
                            }

                            // Storage types 1 and 6 need a ShortcutContent; when its command line
                            // is still null, resolve fills it in before the label is composed in
                            // the same way as above.
                            if(contentType.equals("1") || contentType.equals("6")) {
                                ShortcutContent shortcutContent = (ShortcutContent)query.item.content;
                                try {
                                    shortcutContent.load(true);
                                } catch (DaoException ex) {
                                    break details;
                                }

                                // resolve is called only while commandLine is null; afterward the
                                // stored command line and program are used as they are.
                                if(shortcutContent.commandLine == null) {
                                    shortcutContent.resolve(false);
                                }

                                if(shortcutContent.commandLine != null && shortcutContent.commandLine.length() != 0) {
                                    if(shortcutContent.program != null && shortcutContent.program.length() != 0) {
                                        text = AppSupport.messages.getMessage("PRGNAME") + shortcutContent.program + AppSupport.fileSeparator + shortcutContent.commandLine;
                                        query.itemLabel = shortcutContent.program + AppSupport.fileSeparator + shortcutContent.commandLine;
                                    } else {
                                        text = AppSupport.messages.getMessage("PRGNAME") + shortcutContent.commandLine;
                                        query.itemLabel = shortcutContent.commandLine;
                                    }
                                } else {
                                    text = AppSupport.messages.getMessage("PRGNAME") + AppSupport.messages.getMessage("NA");
                                }
                            }

                            // Storage type 5 needs a BatchContent; the lookup path comes from its
                            // source file's path, and the parser is a local variable here, not a
                            // field of the content.
                            if(contentType.equals("5")) {
                                BatchContent batchContent = (BatchContent)query.item.content;
                                try {
                                    batchContent.load(true);
                                } catch (DaoException ex) {
                                    break details;
                                }

                                // Program and command line are worked out only while commandLine
                                // is still null; after that, the stored values are reused.
                                if(batchContent.commandLine == null) {
                                    String path = batchContent.source.getPath();
                                    BrowserLookup parser = new BrowserLookup(StartupUtil.browserPaths);
                                    String[] parts;
                                    if(batchContent.commandLine != null && batchContent.commandLine.length() != 0) {
                                        // Same cut as for programs: the earlier of " /" and " -"
                                        // ends the command part.
                                        int optionIndex = batchContent.commandLine.indexOf(" /");
                                        int dashIndex = batchContent.commandLine.indexOf(" -");
                                        if(optionIndex == -1) {
                                            optionIndex = dashIndex;
                                        }

                                        if(dashIndex != -1 && dashIndex <= optionIndex) {
                                            optionIndex = dashIndex;
                                        }

                                        String command;
                                        if(optionIndex != -1) {
                                            command = batchContent.commandLine.substring(0, optionIndex);
                                        } else {
                                            command = batchContent.commandLine;
                                        }

                                        parts = BrowserLookup.splitCommand(command, false);
                                    } else {
                                        // Element 0 of the result becomes the program and element
                                        // 1 the command line.
                                        parts = parser.findProgram(path, false);
                                        batchContent.commandLine = parts[1];
                                    }

                                    batchContent.program = parts[0];
                                }

                                // The label is composed exactly as for program content: program,
                                // separator and command line, or the NA message when there is no
                                // command line.
                                if(batchContent.commandLine != null && batchContent.commandLine.length() != 0) {
                                    if(batchContent.program != null && batchContent.program.length() != 0) {
                                        text = AppSupport.messages.getMessage("PRGNAME") + batchContent.program + AppSupport.fileSeparator + batchContent.commandLine;
                                        query.itemLabel = batchContent.program + AppSupport.fileSeparator + batchContent.commandLine;
                                    } else {
                                        text = AppSupport.messages.getMessage("PRGNAME") + batchContent.commandLine;
                                        query.itemLabel = batchContent.commandLine;
                                    }
                                } else {
                                    text = AppSupport.messages.getMessage("PRGNAME") + AppSupport.messages.getMessage("NA");
                                }
                            }

                            // The program row is added for every f or e item, even if no
                            // storage-type block above changed text.
                            query.programPanel = new JPanel();
                            query.programPanel.setLayout(new BoxLayout(query.programPanel, BoxLayout.X_AXIS));
                            query.programPanel.setBorder(query.panelBorder);
                            query.programLabel.setText(text);
                            query.programLabel.setFont(AppSupport.defaultFont);
                            query.programPanel.add(query.programLabel);
                            query.programPanel.add(Box.createHorizontalGlue());
                            // The program button and its listener appear only at edit level 1.
                            if(AppSettings.getInstance().getEditLevel() == 1) {
                                query.programPanel.add(query.programButton);
                                query.programButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                                KeyedRecordMapper programListener = new KeyedRecordMapper(query);
                                query.programButton.addActionListener(programListener);
                            }

                            query.detailsPanel.add(query.programPanel);
                            query.detailsPanel.add(Box.createVerticalStrut(10));
                        }
                    }

                    // Kinds b and c need a UrlContent; the row shows the URLAD message and the
                    // source's name, and has no button.
                    if(kind.equals("b") || kind.equals("c")) {
                        query.kindPanel.setLayout(new BoxLayout(query.kindPanel, BoxLayout.X_AXIS));
                        String urlPrefix = AppSupport.messages.getMessage("URLAD") + " : ";
                        UrlContent urlContent = (UrlContent)query.item.content;
                        text = urlPrefix + urlContent.source.getName();
                        query.kindLabel.setText(text);
                        query.kindLabel.setFont(AppSupport.defaultFont);
                        query.kindLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
                        query.kindPanel.add(query.kindLabel);
                        query.kindPanel.add(Box.createHorizontalGlue());
                        query.detailsPanel.add(query.kindPanel);
                        query.detailsPanel.add(Box.createVerticalStrut(10));
                    }

                    // Kind a needs a ResultSetReader; its source's second field becomes the
                    // command shown, and its first field becomes the parameter value.
                    if(kind.equals("a")) {
                        query.kindPanel.setLayout(new BoxLayout(query.kindPanel, BoxLayout.X_AXIS));
                        query.kindPanel.setBorder(query.panelBorder);
                        String commandPrefix = AppSupport.messages.getMessage("COMMAND") + " ";
                        ResultSetReader reader = (ResultSetReader)query.item.content;
                        // These two fields stay on the frame after the build, where the command
                        // listener created below can read them.
                        query.itemLabel = reader.source.getSecondField();
                        query.itemParams = reader.source.getFirstField();
                        String commandText = commandPrefix + query.itemLabel;
                        query.kindLabel.setText(commandText);
                        query.kindLabel.setFont(AppSupport.defaultFont);
                        query.kindLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
                        query.kindPanel.add(query.kindLabel);
                        // kindPanel is added to the details panel before its glue and button,
                        // which is fine because the same panel object is changed afterward.
                        query.detailsPanel.add(query.kindPanel);
                        query.kindPanel.add(Box.createHorizontalGlue());
                        query.kindPanel.add(query.commandButton);
                        query.commandButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                        query.detailsPanel.add(Box.createVerticalStrut(10));
                        CommandEditListener commandListener = new CommandEditListener(query);
                        query.commandButton.addActionListener(commandListener);
                        query.paramPanel = new JPanel();
                        query.paramPanel.setLayout(new BoxLayout(query.paramPanel, BoxLayout.X_AXIS));
                        text = AppSupport.messages.getMessage("PARAMVALUE") + " : " + query.itemParams;
                        query.paramLabel.setText(text);
                        query.paramLabel.setFont(AppSupport.defaultFont);
                        query.paramLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
                        query.paramPanel.add(query.paramLabel);
                        query.paramPanel.add(Box.createHorizontalGlue());
                        query.detailsPanel.add(query.paramPanel);
                        query.detailsPanel.add(Box.createVerticalStrut(15));
                    }

                    // The table row is added for every kind, after all the kind-specific rows.
                    query.tablePanel = new JPanel();
                    query.tablePanel.setLayout(new BoxLayout(query.tablePanel, BoxLayout.X_AXIS));
                    query.tablePanel.setBorder(query.panelBorder);
                    // useTableProgram picks which table name is shown, from the user settings or
                    // from AppSettings, with a different message key for each.
                    if(StartupUtil.useTableProgram) {
                        query.tableLabel.setText(AppSupport.messages.getMessage("PROGTABLE") + " : " + StartupUtil.userSettings.tableName);
                    } else {
                        query.tableLabel.setText(AppSupport.messages.getMessage("PROGTABLE1") + " : " + AppSettings.getInstance().getProgramTable());
                    }

                    query.tableLabel.setFont(AppSupport.defaultFont);
                    query.tablePanel.add(query.tableLabel);
                    query.tablePanel.add(Box.createHorizontalGlue());
                    query.detailsPanel.add(query.tablePanel);
                    if(AppSettings.getInstance().getEditLevel() == 1) {
                        query.tablePanel.add(query.tableButton);
                        query.tableButton.setAlignmentY(Component.CENTER_ALIGNMENT);
                        TableListener tableListener = new TableListener(query);
                        query.tableButton.addActionListener(tableListener);
                    }

                    // When the program table from AppSettings is shown, an extra row also shows
                    // the user's table name below it.
                    if(!StartupUtil.useTableProgram) {
                        JPanel userTablePanel;
                        (userTablePanel = new JPanel()).setLayout(new BoxLayout(userTablePanel, BoxLayout.X_AXIS));
                        JLabel userTableLabel;
                        (userTableLabel = new JLabel()).setText(AppSupport.messages.getMessage("PROGTABLE") + " : " + StartupUtil.userSettings.tableName);
                        userTableLabel.setFont(AppSupport.defaultFont);
                        userTablePanel.add(userTableLabel);
                        userTablePanel.add(Box.createHorizontalGlue());
                        query.detailsPanel.add(Box.createVerticalStrut(10));
                        query.detailsPanel.add(userTablePanel);
                    }

                    // With a null layout, the text area is placed only by its setBounds call,
                    // inside a panel sized 565 by 100.
                    query.storePanel = new JPanel();
                    query.storePanel.setLayout(null);
                    query.storePanel.setBorder(query.panelBorder);
                    // Storage type 7 always shows the STOREPLACE and DB messages, whatever the
                    // kind.
                    if(contentType.equals("7")) {
                        text = AppSupport.messages.getMessage("STOREPLACE") + "\n" + AppSupport.messages.getMessage("DB");
                    } else if(!kind.equals("f") && !kind.equals("e")) {
                        // For kinds other than f and e, no content is loaded: types 1 and 6 show
                        // the item's folder; type 9, or type 8 when executable in modeCopy, shows
                        // STOREPLACE1 and the folder; other type 8 items show STOREPLACE2; type 5
                        // shows the item's file name; any other type leaves text unchanged.
                        if(!contentType.equals("1") && !contentType.equals("6")) {
                            if(!contentType.equals("9") && (!contentType.equals("8") || !executable || StartupUtil.modeDefault != StartupUtil.modeCopy)) {
                                if(contentType.equals("8") && (!executable || StartupUtil.modeDefault != StartupUtil.modeCopy)) {
                                    text = AppSupport.messages.getMessage("STOREPLACE2");
                                } else if(contentType.equals("5")) {
                                    String altName = query.item.getFileName();
                                    text = AppSupport.messages.getMessage("STOREPLACE3") + ": \n" + altName;
                                }
                            } else {
                                text = AppSupport.messages.getMessage("STOREPLACE1") + "\n" + query.item.getFileFolder();
                            }
                        } else {
                            text = AppSupport.messages.getMessage("STOREPLACE") + "\n" + query.item.getFileFolder();
                        }
                    } else if(!contentType.equals("1") && !contentType.equals("6")) {
                        // For kinds f and e the same storage types are told apart, but the
                        // matching content is loaded first so that its source file can be named.
                        if(!contentType.equals("9") && (!contentType.equals("8") || !executable || StartupUtil.modeDefault != StartupUtil.modeCopy)) {
                            if(contentType.equals("8") && (!executable || StartupUtil.modeDefault != StartupUtil.modeCopy)) {
                                text = AppSupport.messages.getMessage("STOREPLACE2");
                            } else if(contentType.equals("5")) {
                                // Type 5 shows the batch source's full path; a failed load leaves
                                // the panel without the storage row.
                                BatchContent batchContent = (BatchContent)query.item.content;
                                try {
                                    batchContent.load(true);
                                } catch (DaoException ex) {
                                    break details;
                                }

                                text = AppSupport.messages.getMessage("STOREPLACE3") + "\n" + batchContent.source.getPath();
                            }
                        } else {
                            // Type 9, or an executable type 8 in modeCopy, shows the item folder,
                            // the separator and the program source's file name.
                            ProgramContent programContent = (ProgramContent)query.item.content;
                            try {
                                programContent.load(true);
                            } catch (DaoException ex) {
                                break details;
                            }

                            text = AppSupport.messages.getMessage("STOREPLACE1") + "\n" + query.item.getFileFolder() + AppSupport.fileSeparator + "\n" + programContent.source.getName();
                        }
                    } else {
                        // Types 1 and 6 load a ShortcutContent before the storage text is
                        // composed.
                        ShortcutContent shortcutContent = (ShortcutContent)query.item.content;
                        try {
                            shortcutContent.load(true);
                        } catch (DaoException ex) {
                            break details;
                        }

                        // Type 6 takes the folder from the shortcut source's parent, while type 1
                        // uses the item's own folder, each followed by the separator and the
                        // source's name.
                        if(contentType.equals("6")) {
                            text = AppSupport.messages.getMessage("STOREPLACE") + "\n " + shortcutContent.source.getParent() + AppSupport.fileSeparator + "\n" + shortcutContent.source.getName();
                        } else {
                            text = AppSupport.messages.getMessage("STOREPLACE") + "\n " + query.item.getFileFolder() + AppSupport.fileSeparator + "\n" + shortcutContent.source.getName();
                        }
                    }

                    // A read-only, word-wrapped text area is used so that long paths wrap across
                    // lines instead of being cut off as a JLabel would.
                    query.storeArea = new JTextArea(text);
                    query.storeArea.setFont(AppSupport.defaultFont);
                    query.storeArea.setBounds(4, 2, 555, 85);
                    query.storeArea.setLineWrap(true);
                    query.storeArea.setWrapStyleWord(true);
                    query.storeArea.setEditable(false);
                    // The background is copied from the store panel, so the text area blends in
                    // with its panel.
                    query.storeArea.setBackground(query.storePanel.getBackground());
                    query.storePanel.add(query.storeArea);
                    query.storePanel.setSize(565, 100);
                    query.detailsPanel.add(Box.createVerticalStrut(10));
                    query.detailsPanel.add(query.storePanel);
                    // Left alignment keeps the details panel flush left when placed in a BoxLayout
                    // parent.
                    query.detailsPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
                }
            }

            // Both the normal end of the build and every break out of the details block reach this
            // reset, so the wait cursor never stays on after a failed load.
            this.frame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
}
