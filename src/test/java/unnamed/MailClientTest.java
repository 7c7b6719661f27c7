package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.vellator.dialog.ContactEntry;
import com.vellator.dialog.ContentView;
import com.vellator.dialog.EmailAddressDialog;
import com.vellator.dialog.ImportItem;
import com.vellator.dialog.MailItem;
import com.vellator.dialog.StartupUtil;
import com.vellator.fnct.ItemTableModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.Dimension;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Logger;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** M1-M5: mail through MailClient against an in-process GreenMail server on 127.0.0.1. */
public class MailClientTest {
	private static GreenMail server;
	private static int smtp, pop3, imap;
	@TempDir
	static Path dir;

	@BeforeAll
	static void start() throws Exception {
		AppSupport.showDialogs = false;
		AppSupport.loadMessages(Locale.US);
		AppSupport.logger = Logger.getLogger("mailtest");
		AppSupport.screenSize = new Dimension(1024, 768);
		smtp = freePort();
		pop3 = freePort();
		imap = freePort();
		server = new GreenMail(new ServerSetup[] {new ServerSetup(smtp, "127.0.0.1", "smtp"),
				new ServerSetup(pop3, "127.0.0.1", "pop3"), new ServerSetup(imap, "127.0.0.1", "imap")});
		server.start();
		server.setUser("me@127.0.0.1", "me", "pw");
		StartupUtil.userSettings.firstName = "Anne";
		StartupUtil.userSettings.lastName = "Martin";
		StartupUtil.userSettings.setDataDir(dir.toString());
	}

	@AfterAll
	static void stop() {
		server.stop();
		AppSupport.showDialogs = true;
	}

	@BeforeEach
	void purge() throws Exception {
		server.purgeEmailFromAllMailboxes();
		StartupUtil.userSettings.email = "anne@host.tld";
	}

	@Test
	void m1SendsTheHeadersAndAttachmentsOverSmtp() throws Exception {
		MailItem item = new MailItem();
		item.getRecipients().add(contact("bob@host.tld", 1));
		item.getRecipients().add(contact("left@host.tld", 0));
		item.addCc(contact("carl@host.tld", 1));
		MailClient client = client("pop3", null);
		Message header = client.createHeader("Report", "author", item);
		Multipart body = MailClient.addText(null, "see the files");
		body = MailClient.addFileAttachment(body, Files.writeString(dir.resolve("a.txt"), "first").toString());
		body = MailClient.addFileAttachment(body, Files.writeString(dir.resolve("b.txt"), "second").toString());
		assertTrue(client.sendMessage(header, body, true));

		MimeMessage[] received = server.getReceivedMessages();
		assertEquals(2, received.length); // bob and carl, not the contact in state 0
		MimeMessage m = received[0];
		assertEquals("Report (sqlDESKTOP)", m.getSubject());
		assertEquals(new InternetAddress("anne@host.tld", "Anne Martin"), m.getFrom()[0]);
		assertEquals("sqlDESKTOP 03.60", m.getHeader("X-Mailer", null));
		assertEquals("author", m.getHeader("sqlDESKTOP-type", null));
		assertTrue(HeaderCodec.decode(m.getHeader("sqlDESKTOP-param0", null)).endsWith("A" + "bob@host.tld"));
		assertTrue(HeaderCodec.decode(m.getHeader("sqlDESKTOP-param1", null)).endsWith("A" + "carl@host.tld"));
		assertEquals("carl@host.tld", ((InternetAddress) m.getRecipients(Message.RecipientType.CC)[0]).getAddress());
		Multipart content = (Multipart) m.getContent();
		assertEquals("see the files", content.getBodyPart(0).getContent());
		assertEquals("a.txt", content.getBodyPart(1).getFileName());
		assertEquals("second", content.getBodyPart(2).getContent());
		assertNotNull(item.getSentDate());
	}

	@ParameterizedTest
	@ValueSource(strings = {"pop3", "imap"})
	void m2ReceivesIntoTheDatabaseAsChosenPerMessage(String protocol) throws Exception {
		DatastoreConnection con = home();
		MailClient sender = client(protocol, con);
		send(sender, sender.createPlainHeader("Hello", vector("me@127.0.0.1"), new Vector()), null);
		send(sender, sender.createPlainHeader("Spam", vector("me@127.0.0.1"), new Vector()), null);
		MailItem item = new MailItem();
		item.getRecipients().add(contact("me@127.0.0.1", 1));
		send(sender, sender.createHeader("Report", "author", item), Files.writeString(dir.resolve("report.txt"), "figures").toString());
		send(sender, sender.createPlainHeader("Notes (sqlDESKTOP)", vector("me@127.0.0.1"), new Vector()), null);

		MailClient client = client(protocol, con);
		assertTrue(client.connect());
		Vector summaries = new Vector();
		Vector codes = new Vector();
		client.loadMessageHeaders(summaries, codes);
		// plain mail 0; this program's mail 5 when the recipient's domain is the receive host's, else 4
		assertEquals(List.of(0, 0, 5, 4), codes);
		assertEquals("anne@host.tld", ((MessageSummary) summaries.get(0)).getAddress());
		codes.set(0, 2); // import, keep
		codes.set(1, 1); // delete
		codes.set(3, 6); // import the attachments (none: the whole mail), keep
		SwingUtilities.invokeAndWait(() -> client.startTask(summaries, codes));

		assertTrue(client.connect());
		summaries.clear();
		client.loadMessageHeaders(summaries, new Vector());
		client.disconnect();
		List<String> left = new ArrayList<>();
		for (Object summary : summaries)
			left.add(((MessageSummary) summary).getSubject());
		assertEquals(List.of("Hello", "Notes (sqlDESKTOP)"), left);
		// the elements under the root: the kept mails as "d" (body), the attachment through the maildir as "f"
		assertEquals(List.of("d Hello text", "f report.txt figures", "d Notes (sqlDESKTOP) text"), stored(con));
	}

	/** The elements under the home: kind, name and file. */
	private static List<String> stored(DatastoreConnection con) throws Exception {
		ResultSet rs = con.getConnection().createStatement().executeQuery("SELECT T.TYPE, T.NAME, F.DATA FROM TELEM T, HIERAR H, FILEDB F"
				+ " WHERE H.PAREKEY = '0100100000' AND T.PRIMKEY = H.ELEMKEY AND F.PRIMKEY = T.PRIMKEY ORDER BY H.CHILNB");
		List<String> rows = new ArrayList<>();
		while (rs.next())
			rows.add(rs.getString(1) + " " + rs.getString(2) + " " + new String(rs.getBytes(3)).trim());
		return rows;
	}

	/** Over IMAP, whose parts are read-only, a text+HTML mail is stored with the HTML beside the short text. */
	@Test
	void imapStoresATextAndHtmlMail() throws Exception {
		DatastoreConnection con = home();
		MailClient client = client("imap", con);
		MimeMultipart alternative = new MimeMultipart("alternative");
		MimeBodyPart plain = new MimeBodyPart(), html = new MimeBodyPart();
		plain.setText("Hi");
		html.setContent("<b>Hi</b>", "text/html");
		alternative.addBodyPart(plain);
		alternative.addBodyPart(html);
		assertTrue(client.sendMessage(client.createPlainHeader("Page", vector("me@127.0.0.1"), new Vector()), alternative, false));
		assertTrue(client.connect());
		Vector summaries = new Vector();
		client.loadMessageHeaders(summaries, new Vector());
		SwingUtilities.invokeAndWait(() -> client.startTask(summaries, new Vector(List.of(2))));
		assertEquals(List.of("f Page <b>Hi</b>"), stored(con));
	}

	/** A body sent in base64, as many mail programs send text, is stored decoded once. */
	@Test
	void aBase64BodyIsStoredAsItsText() throws Exception {
		DatastoreConnection con = home();
		MailClient client = client("pop3", con);
		MimeBodyPart text = new MimeBodyPart();
		text.setText("see you at noon");
		text.setHeader("Content-Transfer-Encoding", "base64");
		MimeMultipart body = new MimeMultipart();
		body.addBodyPart(text);
		assertTrue(client.sendMessage(client.createPlainHeader("Lunch", vector("me@127.0.0.1"), new Vector()), body, false));
		assertTrue(client.connect());
		Vector summaries = new Vector();
		client.loadMessageHeaders(summaries, new Vector());
		SwingUtilities.invokeAndWait(() -> client.startTask(summaries, new Vector(List.of(2))));
		assertEquals(List.of("d Lunch see you at noon"), stored(con));
	}

	/** A message that fails (importFolder without a home) leaves the next handled and the folder expunged. */
	@Test
	void aFailingMessageLeavesTheNextHandledAndTheFolderClosed() throws Exception {
		MailClient client = client("pop3", null);
		MailItem item = new MailItem();
		item.getRecipients().add(contact("me@127.0.0.1", 1));
		send(client, client.createHeader("Report", "author", item), Files.writeString(dir.resolve("report.txt"), "figures").toString());
		send(client, client.createPlainHeader("Spam", vector("me@127.0.0.1"), new Vector()), null);
		StartupUtil.rootElement = null;
		assertTrue(client.connect());
		Vector summaries = new Vector();
		client.loadMessageHeaders(summaries, new Vector());
		SwingUtilities.invokeAndWait(() -> client.startTask(summaries, new Vector(List.of(5, 1))));
		assertEquals(1, server.getReceivedMessages().length);
		assertEquals("Report (sqlDESKTOP)", server.getReceivedMessages()[0].getSubject());
	}

	@Test
	void plainHeaderAddressesEveryToAndCc() throws Exception {
		MailClient client = client("pop3", null);
		send(client, client.createPlainHeader("Hi", vector("dan@host.tld", "eve@host.tld"), vector("cy@host.tld", "flo@host.tld")), null);
		assertEquals(4, server.getReceivedMessages().length);
		assertEquals(2, server.getReceivedMessages()[0].getRecipients(Message.RecipientType.CC).length);
	}

	@Test
	void m5TheAddressEnteredServesThisMailAndTheNext() throws Exception {
		StartupUtil.userSettings.email = "";
		MailItem item = new MailItem();
		item.getRecipients().add(contact("bob@host.tld", 1));
		MailClient client = client("pop3", hsql());
		CompletableFuture<Message> first = CompletableFuture.supplyAsync(() -> client.createHeader("Report", "author", item));
		EmailAddressDialog dialog = Dialogs.waitFor(EmailAddressDialog.class, d -> true);
		Dialogs.onEdt(() -> Dialogs.find(dialog, JTextField.class, f -> true).setText("anne@host.tld"));
		Dialogs.click(Dialogs.find(dialog, AbstractButton.class, b -> b.getText().equals("OK")));
		assertEquals("No e-mail address for Anne Martin.", AppSupport.lastMessage);
		assertEquals(new InternetAddress("anne@host.tld", "Anne Martin"), first.get().getFrom()[0]);
		assertEquals(new InternetAddress("anne@host.tld", "Anne Martin"), client.createHeader("Next", "author", item).getFrom()[0]);
		assertEquals("anne@host.tld", StartupUtil.userSettings.email);
	}

	/** M3 where the desktop has no mail program (as here): the hand-over reports false, and nothing tells to use it. */
	@Test
	void m3HandsTheMailToTheUsersMailProgram() {
		assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.MAIL));
		MailClient client = client("pop3", null);
		MailItem item = new MailItem();
		item.getRecipients().add(contact("bob@host.tld", 1));
		assertFalse(client.sendMail("Report", "author", item));
		client.appendText("line");
		client.addFileName("a.txt");
		AppSupport.lastMessage = null;
		assertFalse(client.sendCollected(true));
		assertNull(AppSupport.lastMessage);
		assertNull(item.getSentDate());
	}

	@Test
	void m4ListsTheProvidersInTheTable() {
		Vector stores = new Vector();
		Vector transports = new Vector();
		MailClient.listProviders(stores, 0);
		MailClient.listProviders(transports, 1);
		ItemTableModel model = new ItemTableModel(ItemTableModel.MODE_PROVIDERS);
		model.setData(stores, null);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < model.getRowCount(); i++)
			rows.add(model.getValueAt(i, 0) + " " + model.getValueAt(i, 1));
		assertTrue(rows.contains("pop3 com.sun.mail.pop3.POP3Store"), rows.toString());
		assertTrue(rows.contains("imaps com.sun.mail.imap.IMAPSSLStore"), rows.toString());
		model.setData(transports, null);
		assertEquals("smtp", model.getValueAt(0, 0));
		assertEquals("Version", model.getColumnName(2));
	}

	/** The state codes of §5.3 as the receive table shows them. */
	@Test
	void theTableShowsEachStateCode() {
		ItemTableModel model = new ItemTableModel(ItemTableModel.MODE_MESSAGES);
		Date date = new Date(0);
		Vector summaries = new Vector();
		Vector codes = new Vector();
		for (int code = 0; code < 8; code++) {
			summaries.add(new MessageSummary(" ", "zoe@else.tld", "Hello", date, false));
			codes.add(code);
		}
		model.setData(summaries, codes);
		String[] expected = {"Hello|" + date + "| ", " | |Deleted", "Hello|" + date + "|Kept",
				"Hello|" + date + "|Retrieved and deleted", "Hello|Not stored| ", "Hello|Stored|Retrieved and deleted",
				"Hello|Stored|Kept", "Hello|Stored|Deleted"};
		for (int code = 0; code < 8; code++) {
			assertEquals("zoe@else.tld", model.getValueAt(code, 0));
			assertEquals(expected[code], model.getValueAt(code, 1) + "|" + model.getValueAt(code, 2) + "|" + model.getValueAt(code, 3));
		}
	}

	private static MailClient client(String protocol, DatastoreConnection con) {
		MailClient client = new MailClient(con);
		client.initialize();
		client.configure(protocol, protocol.equals("imap") ? "com.sun.mail.imap.IMAPStore" : "com.sun.mail.pop3.POP3Store",
				"127.0.0.1", "me", "pw", protocol.equals("imap") ? imap : pop3, false, "smtp", "com.sun.mail.smtp.SMTPTransport",
				"127.0.0.1", "", "", smtp, false, false);
		return client;
	}

	private static void send(MailClient client, Message header, String file) {
		Multipart body = MailClient.addText(null, "text");
		assertTrue(client.sendMessage(header, file == null ? body : MailClient.addFileAttachment(body, file), false));
	}

	private static Vector vector(String... values) {
		return new Vector(List.of(values));
	}

	/** Mail settings, then Receive mail, from the main window's Mail menu: the mail chosen is stored and shown. */
	@Test
	void theMainWindowReceivesWithTheSettingsEntered() throws Exception {
		DatastoreConnection con = home();
		con.getConnection().createStatement().executeUpdate("INSERT INTO USERCONFIG (NAME, FIRSTNAME, DEPCOD, USERCOD, BCASEKEY, BCASE1KEY, TRASHKEY,"
				+ " HOMEKEY, RMAILKEY, SMAILKEY, LOGSMAILKEY, MODEST, COD, CKEY, RELEASE) VALUES ('Martin', 'Anne', '01', '001', '1', '2', '3', '0100100000', '4', '5', '6', '0', '1', '', 'N')");
		AppSettings.connectionPool = ConnectionPool.create("", DatabaseType.HSQL);
		AppSettings.connectionPool.register(con);
		MailClient sender = client("pop3", con);
		send(sender, sender.createPlainHeader("Hello", vector("me@127.0.0.1"), new Vector()), null);
		ContentView view = new ContentView(StartupUtil.rootElement);
		JMenuBar bar = view.menuBar();
		command(bar, "MENUMAILSETTINGS");
		enterMailSettings(pop3, smtp);
		Dialogs.onEdt(() -> { }); // the command ends
		assertEquals(HeaderCodec.encode("pw"), AppContext.readUserConfig().getStatus());
		command(bar, "MENURECEIVEMAIL");
		retrieveFirstMail();
		for (int i = 0; i < 200 && view.getComponentCount() == 0; i++)
			Thread.sleep(50);
		assertEquals(List.of("d Hello text"), stored(con));
		assertEquals(1, view.getComponentCount());
		assertEquals(0, server.getReceivedMessages().length);
	}

	/** In the mail settings shown: user me, password pw, POP3 and SMTP on 127.0.0.1 at those ports; OK. */
	public static void enterMailSettings(int pop3, int smtp) {
		JDialog settings = Dialogs.waitFor(JDialog.class, d -> d.getTitle().equals(AppSupport.messages.getMessage("MENUMAILSETTINGS")));
		Dialogs.onEdt(() -> {
			String[] values = {"me", "pw", "127.0.0.1:" + pop3, "127.0.0.1:" + smtp};
			for (int i = 0; i < 4; i++)
				Dialogs.all(settings, JTextField.class).get(i).setText(values[i]);
			for (JTable table : Dialogs.all(settings, JTable.class))
				for (int i = 0; i < table.getRowCount(); i++)
					if (List.of("com.sun.mail.pop3.POP3Store", "com.sun.mail.smtp.SMTPTransport").contains(table.getValueAt(i, 1)))
						table.setRowSelectionInterval(i, i);
		});
		Dialogs.click(Dialogs.find(settings, AbstractButton.class, b -> b.getText().equals("OK")));
	}

	/** In the receive dialog shown: the first mail is retrieved; OK. */
	public static void retrieveFirstMail() {
		JDialog receive = Dialogs.waitFor(JDialog.class, d -> d.getTitle().equals(AppSupport.messages.getMessage("MENURECEIVEMAIL")));
		Dialogs.onEdt(() -> Dialogs.find(receive, JTable.class, t -> true).setRowSelectionInterval(0, 0));
		Dialogs.click(Dialogs.find(receive, AbstractButton.class, b -> b.getText().equals(AppSupport.messages.getMessage("MAILRETRIEVE"))));
		Dialogs.click(Dialogs.find(receive, AbstractButton.class, b -> b.getText().equals("OK")));
	}

	/** Clicks the command of that message key in the menu bar, on the event thread, later. */
	private static void command(JMenuBar bar, String key) {
		for (int i = 0; i < bar.getMenuCount(); i++)
			for (int j = 0; j < bar.getMenu(i).getItemCount(); j++)
				if (bar.getMenu(i).getItem(j) != null && bar.getMenu(i).getItem(j).getText().equals(AppSupport.messages.getMessage(key)))
					SwingUtilities.invokeLater(bar.getMenu(i).getItem(j)::doClick);
	}


	/** A test database with the home element 0100100000, StartupUtil.rootElement. */
	private static DatastoreConnection home() throws Exception {
		DatastoreConnection con = hsql();
		con.getConnection().createStatement().executeUpdate("INSERT INTO TELEM (PRIMKEY, TYPE, NAME, MODEST, COD) VALUES ('0100100000', 'T', 'root', '0', '1')");
		StartupUtil.rootElement = new ImportItem("0100100000", false, null, con);
		return con;
	}

	private static DatastoreConnection hsql() {
		DatastoreConnection con = new DatastoreConnection(TestDatabases.open(1));
		con.setMode(DatabaseType.HSQL);
		return con;
	}

	private static ContactEntry contact(String email, int state) {
		ContactEntry contact = new ContactEntry();
		contact.setVorname("First");
		contact.setNachname(email.substring(0, email.indexOf('@')));
		contact.email_setzen(email);
		contact.setState(state);
		return contact;
	}

	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}
}
