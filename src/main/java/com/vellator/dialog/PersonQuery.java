package com.vellator.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

import unnamed.AppSupport;

/**
 * The properties window of one element: its title, to-do list, content, settings, access list and
 * details, one tab each. TabChangeHandler builds a tab when it is first selected.
 */
final class PersonQuery extends JFrame {
	final ImportItem item;
	final JTabbedPane tabbedPane = new JTabbedPane();
	final JPanel titleTab = new JPanel(), todoPanel = new JPanel(), contentPanel = new JPanel(), settingsTab = new JPanel(),
			listPanel = new JPanel(), detailsPanel = new JPanel();
	/** the tab shown */
	Component currentTab;
	final JTextField titleField = new JTextField(40);
	boolean todoInitialized, contentInitialized, listInitialized, detailsInitialized;
	final JTable todoTable = new JTable(), listTable = new JTable(), contentTable;
	final DataStoreAccess todoStore = new DataStoreAccess();
	final RowStore rowStore = new RowStore();
	final ContentTab contentTab = new ContentTab(this);
	ListSelectionModel todoSelection, listSelection;
	final JButton addButton = button("PROPADD"), editButton = button("PROPEDIT"), removeButton = button("PROPREMOVE"), listAddButton = button("PROPADD"),
			listEditButton = button("PROPEDIT"), listRemoveButton = button("PROPREMOVE"), kindButton = button("PROPEDIT"), firstActionButton = button("PROPREFRESH"),
			secondActionButton = button("IMPFILE"), shortcutButton = button("PROPOPEN"), shortcutButton2 = button("SAVEDIR"),
			programButton = button("PROPEDIT"), commandButton = button("PROPEDIT"), tableButton = button("PROPEDIT");
	final JScrollPane todoScroll = new JScrollPane();
	int panelWidth = 580, panelHeight = 330;
	/** the access rows of the list tab read through the links */
	Vector listRows;
	/** the key of the element it is a link to, or null */
	String dbLink;
	final JLabel listLabel = new JLabel(AppSupport.messages.getMessage("PROPACCESS")), dbKeyLabel = new JLabel(), kindLabel = new JLabel(),
			programLabel = new JLabel(), paramLabel = new JLabel(), tableLabel = new JLabel();
	JPanel dbKeyPanel, kindPanel, actionPanel, shortcutPanel, programPanel, paramPanel, tablePanel, storePanel;
	JTextArea storeArea;
	final Border panelBorder = new EtchedBorder();
	/** the program and command line, and the parameters of a command, shown in the details */
	String itemLabel, itemParams;

	PersonQuery(ImportItem item) {
		super(item.getName());
		this.item = item;
		contentTable = new JTable(contentTab);
		if (item.getStorageType().equals("2")) {
			try {
				ImportItem target = item.getLinkTarget();
				dbLink = target == null ? null : target.getKey();
			} catch (unnamed.DaoException e) {
				dbLink = null;
			}
		}
		titleField.setText(item.getName());
		titleTab.add(titleField);
		tabbedPane.addTab(AppSupport.messages.getMessage("TNAME"), titleTab);
		tabbedPane.addTab(AppSupport.messages.getMessage("TODOLIST"), todoPanel);
		tabbedPane.addTab(AppSupport.messages.getMessage("PROPCONTENT"), contentPanel);
		tabbedPane.addTab(AppSupport.messages.getMessage("PROPSETTINGS"), settingsTab);
		tabbedPane.addTab(AppSupport.messages.getMessage("PROPACCESS"), listPanel);
		tabbedPane.addTab(AppSupport.messages.getMessage("PROPDETAILS"), detailsPanel);
		currentTab = titleTab;
		tabbedPane.addChangeListener(new TabChangeHandler(this));
		getContentPane().add(tabbedPane, BorderLayout.CENTER);
		titleTab.setPreferredSize(new Dimension(panelWidth, panelHeight));
		pack();
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				storeName();
			}
		});
	}

	/** Stores a name changed in the name tab (TELEM NAME) and shows it in the main window. */
	void storeName() {
		String name = titleField.getText();
		if (name.equals(item.getName()))
			return;
		try {
			item.rename(name);
		} catch (unnamed.DaoException e) {
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "UPDATE", "TELEM " + item.getKey(), "ERROR");
			return;
		}
		ContentView view = StartupUtil.mainWindow;
		if (view != null && view.currentLevel != null)
			view.enter(view.currentLevel.element);
	}

	private static JButton button(String key) {
		return new JButton(AppSupport.messages.getMessage(key));
	}

	/** Shows the element's date, subject, note and content type in the settings tab. */
	void showSettings(ImportItem item) {
		settingsTab.removeAll();
		settingsTab.setLayout(new BoxLayout(settingsTab, BoxLayout.Y_AXIS));
		settingsTab.add(new JLabel(AppSupport.messages.getMessage("DATE") + " : " + item.getModified()));
		settingsTab.add(new JLabel(AppSupport.messages.getMessage("SUBJECT") + " : " + text(item.getSubject())));
		settingsTab.add(new JLabel(AppSupport.messages.getMessage("TEXT") + " : " + text(item.getNote())));
		settingsTab.add(new JLabel(AppSupport.messages.getMessage("CONTENTTYPE") + " : " + text(item.getTypElem())));
		settingsTab.revalidate();
	}

	private static String text(String value) {
		return value == null ? "" : value;
	}
}
