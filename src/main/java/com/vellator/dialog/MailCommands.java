package com.vellator.dialog;

import java.awt.Dimension;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import com.vellator.fnct.ItemTableModel;

import unnamed.AddressLookup;
import unnamed.AppContext;
import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.FileLocationBase;
import unnamed.HeaderCodec;
import unnamed.LookupException;
import unnamed.MailClient;
import unnamed.ProviderInfo;

/**
 * The mail commands of the main window: its Mail menu and the mail items of the tile popup menu.
 * The user's mail account is the mail columns of the user's USERCONFIG row (AppContext.readUserConfig()); a
 * server is "host" or "host:port", the password is stored encoded (HeaderCodec).
 */
final class MailCommands {
	/** the choices of the receive form's buttons: 1 delete, 2 retrieve and keep, 3 retrieve and delete */
	private static final String[] CHOICES = {"MAILDELETE", "MAILKEEP", "MAILRETRIEVE"};

	private MailCommands() {
	}

	/** The Mail menu of the menu bar. */
	static JMenu menu(ContentView view) {
		JMenu mail = ContentView.menu("MENUMAIL");
		ContentView.item(mail, "MENURECEIVEMAIL", event -> receive(view));
		ContentView.item(mail, "MENUMAILSETTINGS", event -> settings());
		ContentView.item(mail, "MENUMYEMAIL", event -> address());
		return mail;
	}

	/** Adds the mail items to the tile popup menu of view. */
	static void popup(ContentView view) {
		ContentView.item(view.popupMenu, "MENUSENDMAIL", event -> send(view));
		ContentView.item(view.popupMenu, "MENUHANDMAIL", event -> handOver(view));
	}

	/** Lets the user enter the account and pick the store and transport providers; OK stores them. */
	private static void settings() {
		FileLocationBase account = AppContext.readUserConfig();
		JTextField user = new JTextField(text(account.getTargetName())), receive = new JTextField(text(account.getKind())),
				send = new JTextField(text(account.getLabel()));
		JPasswordField password = new JPasswordField(text(HeaderCodec.decode(account.getStatus())));
		Vector stores = new Vector(), transports = new Vector();
		JTable storeTable = providers(stores, 0, account.getBackupPath()), transportTable = providers(transports, 1, account.getArchiveName());
		if (!form("MENUMAILSETTINGS", message("USERID"), user, message("PASSWORD"), password, message("MAILRECEIVESERVER"), receive, pane(storeTable),
				message("MAILSENDSERVER"), send, pane(transportTable)))
			return;
		account.setTargetName(user.getText().trim());
		account.setStatus(HeaderCodec.encode(new String(password.getPassword())));
		account.setKind(receive.getText().trim());
		account.setLabel(send.getText().trim());
		if (storeTable.getSelectedRow() >= 0) {
			ProviderInfo store = (ProviderInfo) stores.elementAt(storeTable.getSelectedRow());
			account.setSummary(store.getProtocol());
			account.setBackupPath(store.getClassName());
		}
		if (transportTable.getSelectedRow() >= 0) {
			ProviderInfo transport = (ProviderInfo) transports.elementAt(transportTable.getSelectedRow());
			account.setSourceName(transport.getProtocol());
			account.setArchiveName(transport.getClassName());
		}
		try {
			account.save();
		} catch (DaoException e) {
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "UPDATE", e.getErrorId(), "ERROR");
		}
	}

	/** The table of the store (type 0) or transport (1) providers, the row of className selected. */
	private static JTable providers(Vector list, int type, String className) {
		MailClient.listProviders(list, type);
		ItemTableModel model = new ItemTableModel(ItemTableModel.MODE_PROVIDERS);
		model.setData(list, null);
		JTable table = new JTable(model);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		for (int i = 0; i < list.size(); i++)
			if (((ProviderInfo) list.elementAt(i)).getClassName().equals(text(className)))
				table.setRowSelectionInterval(i, i);
		return table;
	}

	/**
	 * Lists the messages on the server; the buttons set the choice for the selected ones (for this
	 * program's mails, codes 4 to 7, the matching codes 7, 6 and 5). OK stores the chosen ones under
	 * the user's home and shows it; the server is disconnected in any case.
	 */
	private static void receive(ContentView view) {
		MailClient client = client();
		if (!client.connect())
			return;
		Vector summaries = new Vector(), codes = new Vector();
		client.loadMessageHeaders(summaries, codes);
		ItemTableModel model = new ItemTableModel(ItemTableModel.MODE_MESSAGES);
		model.setData(summaries, codes);
		JTable table = new JTable(model);
		JPanel buttons = new JPanel();
		JButton[] choices = new JButton[3];
		for (int i = 0; i < 3; i++) {
			int choice = i + 1;
			choices[i] = new JButton(message(CHOICES[i]));
			choices[i].setEnabled(false);
			choices[i].addActionListener(event -> {
				for (int row : table.getSelectedRows())
					codes.setElementAt((Integer) codes.elementAt(row) >= 4 ? 8 - choice : choice, row);
				table.repaint();
			});
			buttons.add(choices[i]);
		}
		model.bindSelection(table.getSelectionModel(), choices[0], choices[1], choices[2]);
		if (form("MENURECEIVEMAIL", pane(table), buttons)) {
			client.startTask(summaries, codes);
			view.enter(StartupUtil.rootElement);
		} else {
			client.disconnect();
		}
	}

	/** Lets the user enter the own e-mail address, as a mail that lacks it does. */
	private static void address() {
		AddressLookup person = AddressLookup.forConnection(StartupUtil.rootElement.getConnection());
		person.setFirstName(StartupUtil.userSettings.firstName);
		person.setLastName(StartupUtil.userSettings.lastName);
		try {
			person.search();
		} catch (LookupException e) {
			person = null;
		}
		new EmailAddressDialog(StartupUtil.mainFrame, EmailAddressDialog.EDIT_MODE, person, StartupUtil.rootElement.getConnection()).open();
	}

	/** Sends the files of the elements by mail to the addresses entered (separated by commas). */
	private static void send(ContentView view) {
		Vector<String> files = files(view);
		JTextField to = new JTextField(30), cc = new JTextField(30), subject = new JTextField(30), text = new JTextField(30);
		if (files == null || !form("MENUSENDMAIL", message("MAILTO"), to, message("MAILCC"), cc, message("SUBJECT"), subject, message("TEXT"), text))
			return;
		MailClient client = client();
		Message header = client.createPlainHeader(subject.getText(), addresses(to), addresses(cc));
		if (header == null)
			return;
		Multipart body = MailClient.addText(null, text.getText());
		for (String file : files)
			body = MailClient.addFileAttachment(body, file);
		client.sendMessage(header, body, false);
	}

	/** Hands the names of the elements' files to the user's own mail program. */
	private static void handOver(ContentView view) {
		Vector<String> files = files(view);
		if (files == null)
			return;
		MailClient client = new MailClient(StartupUtil.rootElement.getConnection());
		client.initialize();
		for (String file : files)
			client.addFileName(file);
		if (!client.sendCollected(false))
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "NOMAILPROGRAM", "", "ERROR");
	}

	/**
	 * The files of the elements of the selected tiles, or of the tile the popup menu was opened on
	 * when none is selected; null when one cannot be had.
	 */
	private static Vector<String> files(ContentView view) {
		Vector<ImportItem> elements = new Vector<>();
		for (SelectionEntry entry : view.recordList.entries)
			elements.add(view.currentLevel.items.elementAt(entry.getIndex()));
		if (elements.isEmpty())
			elements.add(view.tile().element);
		Vector<String> files = new Vector<>();
		for (ImportItem element : elements) {
			try {
				if (element.getContent() instanceof FileBox) {
					files.add(((FileBox) element.getContent()).retrieveFile(true).getPath());
				}
			} catch (DaoException e) {
				AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", element.getName(), "ERROR");
				return null;
			}
		}
		return files;
	}

	/** A client on the user's mail account; one user and password serve both servers. */
	private static MailClient client() {
		FileLocationBase account = AppContext.readUserConfig();
		String user = text(account.getTargetName()), password = text(HeaderCodec.decode(account.getStatus()));
		String[] receive = text(account.getKind()).split(":"), send = text(account.getLabel()).split(":");
		MailClient client = new MailClient(StartupUtil.rootElement.getConnection());
		client.initialize();
		client.configure(text(account.getSummary()), text(account.getBackupPath()), receive[0], user, password, port(receive), false,
				text(account.getSourceName()), text(account.getArchiveName()), send[0], user, password, port(send), !user.isEmpty(), false);
		return client;
	}

	private static int port(String[] server) {
		return server.length > 1 ? Integer.parseInt(server[1].trim()) : -1;
	}

	private static Vector<String> addresses(JTextField field) {
		Vector<String> addresses = new Vector<>();
		for (String address : field.getText().split(","))
			if (!address.isBlank())
				addresses.add(address.trim());
		return addresses;
	}

	private static JScrollPane pane(JTable table) {
		JScrollPane pane = ((ItemTableModel) table.getModel()).configureTable(table);
		pane.setPreferredSize(new Dimension(560, 120));
		return pane;
	}

	/** Shows the items (texts and fields) in a modal form titled by the message of key; true on OK. */
	private static boolean form(String key, Object... items) {
		String[] buttons = {message("OK"), message("CANCEL")};
		return JOptionPane.showOptionDialog(StartupUtil.mainFrame, items, message(key), JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, buttons,
				buttons[0]) == 0;
	}

	private static String message(String key) {
		return AppSupport.messages.getMessage(key);
	}

	private static String text(String value) {
		return value == null ? "" : value.trim();
	}
}
