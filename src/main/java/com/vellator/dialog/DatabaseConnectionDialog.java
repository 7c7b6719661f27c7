/*
 * Builds a modal three-page wizard dialog that collects a user's name and password, a local work
 * directory and driver path with a database type choice, and the driver class, URL, qualifier,
 * query timeout and credentials for the connection. The constructor first copies the incoming
 * connection values into the original* fields. When neither a driver nor a URL is given, it falls
 * back to an HSQL setup. It then lays out every page with absolute bounds and registers a
 * DatabaseWizardHandler as the WizardPanel's listener. initializeConnectionFields maps the
 * selected radio button to a DatabaseType and rewrites driverClass, url, user, password and
 * sometimes qualifier, restoring the original values when the type equals originalType. The
 * constructor must copy those String fields into the text fields after it calls
 * initializeConnectionFields.
 */
package com.vellator.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import unnamed.AppSupport;
import unnamed.DatabaseType;
import unnamed.WizardPanel;

/**
 * Serves as its own ItemListener. All per-type state lives in package-private fields that the
 * static updateExampleQualifier and other classes in the package can reach directly.
 */
public final class DatabaseConnectionDialog extends JDialog implements ItemListener, Serializable {
	/**
	 * Each label is both the radio button's text and its action command, so a listener reading
	 * getActionCommand receives exactly this string.
	 */
	String db2Label = "Db2";

	String oracleLabel = "Oracle";

	String sqlServerLabel = "Sql server";

	String mysqlLabel = "Mysql";

	String postgresqlLabel = "postgresql";

	String hsqlLabel = "Hsql";

	String instantDbLabel = "InstantDB";

	String cloudscapeLabel = "Derby - Cloudscape (sqlDESKTOPserver)";
	/**
	 * These are the current connection values. initializeConnectionFields rewrites them when the
	 * database type changes, and the constructor copies them into the connection-page text fields
	 * afterwards.
	 */
	String driverClass;
	String exampleDriver;
	String exampleUrl;
	/**
	 * The example driver, URL and qualifier strings are chosen per database type by
	 * initializeConnectionFields, and the qualifier also by updateExampleQualifier. They stay null
	 * until a recognised type has been applied.
	 */
	String exampleQualifier;
	String url;
	String user;
	String password;
	String firstName = "";
	String lastName = "";
	String unusedText = "";
	/**
	 * The constructor's workDir argument is resolved and shown in workDirField without being
	 * stored in this field.
	 */
	String workDir = "";
	String description = "";
	String qualifier = "";
	String driverPath = "";
	DatabaseType databaseType = null;
	/**
	 * originalType and the original* strings hold the values the dialog opened with, or the HSQL
	 * fallback. Switching back to that type restores them instead of loading defaults.
	 */
	DatabaseType originalType = null;
	String originalDriver = "";
	String originalUrl = "";
	String originalUser = "";
	String originalPassword = "";
	/**
	 * The default of 20 is replaced by the constructor argument before it is written into
	 * timeoutField.
	 */
	int queryTimeout = 20;
	JFrame owner = null;
	/**
	 * Holds the outcome of the latest ItemEvent passed to itemStateChanged: true after SELECTED
	 * and false after any other change.
	 */
	boolean itemSelected = true;
	boolean confirmed = false;
	ActionListener listener;

	/**
	 * Guards addNotify so the insets are added to the size once, even if the native peer is
	 * created again.
	 */
	private boolean sizeAdjusted = false;

	JTextField firstNameField = new JTextField();

	JTextField lastNameField = new JTextField();

	/**
	 * This is the password on the user-information page, and the constructor never fills it.
	 * passwordField2 holds the connection password on the credentials panel.
	 */
	JPasswordField passwordField = new JPasswordField();

	JTextField driverField = new JTextField();

	JTextField urlField = new JTextField();

	JTextField qualifierField = new JTextField();

	JTextField timeoutField = new JTextField();

	JTextField userIdField = new JTextField();

	JPasswordField passwordField2 = new JPasswordField();

	/**
	 * Holds the three pages in the order they are added: user information, local environment with
	 * driver choice, then connection settings.
	 */
	private WizardPanel wizardPanel = new WizardPanel();

	private JPanel userInfoPanel = new JPanel();
	private JPanel credentialsPanel = new JPanel();
	private JLabel titleLabel = new JLabel();
	private JLabel firstNameLabel = new JLabel();
	private JLabel lastNameLabel = new JLabel();
	private JLabel passwordLabel = new JLabel();
	private JLabel firstLogLabel = new JLabel();
	private JLabel concurrentMessageLabel;
	private JTextArea noteArea;
	private JLabel defaultDbLabel;
	private JLabel defaultDbNoteLabel;
	private JLabel usualUserLabel;
	private JLabel readParamLabel;
	private JPanel connectionPage;
	private JLabel dbConnectLabel;
	private JPanel connectionPanel;
	private JLabel dbDriverLabel;
	JTextArea driverHintArea;
	private JLabel urlLabel;
	JTextArea urlHintArea;
	private JLabel qualifierLabel;
	JLabel timeoutHint;
	private JLabel timeoutLabel;
	private JLabel noDriverLabel;
	private JLabel userIdLabel;
	private JLabel passwordLabel2;
	JCheckBox keepValuesCheck;
	private JPanel driverPage;
	private JLabel localEnvLabel;
	private JLabel workDirLabel;
	JTextField workDirField;
	JButton browseWorkDirButton;
	private JLabel driverPathLabel;
	JTextField driverPathField;
	JButton browseDriverButton;
	private JLabel dbInterLabel;
	JRadioButton db2Radio;
	JRadioButton sqlServerRadio;
	JRadioButton oracleRadio;
	JRadioButton postgresqlRadio;
	JRadioButton instantDbRadio;
	JRadioButton mysqlRadio;
	JRadioButton hsqlRadio;
	JRadioButton cloudscapeRadio;
	/**
	 * Makes the eight database radio buttons mutually exclusive, so at most one reports isSelected
	 * at a time.
	 */
	private ButtonGroup driverButtonGroup;
	/**
	 * One raised bevel border instance is shared by all three pages.
	 */
	private BevelBorder bevelBorder;
	private LineBorder lineBorder;
	private DatabaseWizardHandler wizardHandler;

	/**
	 * driverClass and url must be non-null because their length is read at once. databaseType must
	 * be non-null unless both are empty, since originalType.matches is called later. A null
	 * workDir or concurrentUser is handled. The order of steps matters: the fallback must run
	 * before the text fields are filled and before initializeConnectionFields reads databaseType
	 * and originalType.
	 */
	public DatabaseConnectionDialog(JFrame frame, String firstName, String lastName,
			String driverClass, String url, String user, String password,
			String workDir, String description, String qualifier, int queryTimeout,
			String driverPath, DatabaseType databaseType,
			String concurrentUser, ActionListener listener) {
		// Passing true makes the dialog modal, so showing it blocks input to the owner frame until
		// it is hidden.
		super(frame, true);
		new JPanel();
		this.concurrentMessageLabel = new JLabel();
		this.noteArea = new JTextArea();
		this.defaultDbLabel = new JLabel();
		this.defaultDbNoteLabel = new JLabel();
		this.usualUserLabel = new JLabel();
		this.readParamLabel = new JLabel();
		this.connectionPage = new JPanel();
		this.dbConnectLabel = new JLabel();
		this.connectionPanel = new JPanel();
		this.dbDriverLabel = new JLabel();
		this.driverHintArea = new JTextArea();
		this.urlLabel = new JLabel();
		this.urlHintArea = new JTextArea();
		this.qualifierLabel = new JLabel();
		this.timeoutHint = new JLabel();
		this.timeoutLabel = new JLabel();
		this.noDriverLabel = new JLabel();
		this.userIdLabel = new JLabel();
		this.passwordLabel2 = new JLabel();
		this.keepValuesCheck = new JCheckBox();
		this.driverPage = new JPanel();
		this.localEnvLabel = new JLabel();
		this.workDirLabel = new JLabel();
		this.workDirField = new JTextField();
		this.browseWorkDirButton = new JButton();
		this.driverPathLabel = new JLabel();
		this.driverPathField = new JTextField();
		this.browseDriverButton = new JButton();
		this.dbInterLabel = new JLabel();
		this.db2Radio = new JRadioButton();
		this.sqlServerRadio = new JRadioButton();
		this.oracleRadio = new JRadioButton();
		this.postgresqlRadio = new JRadioButton();
		this.instantDbRadio = new JRadioButton();
		this.mysqlRadio = new JRadioButton();
		this.hsqlRadio = new JRadioButton();
		this.cloudscapeRadio = new JRadioButton();
		this.driverButtonGroup = new ButtonGroup();
		this.bevelBorder = new BevelBorder(BevelBorder.RAISED);
		new BevelBorder(BevelBorder.RAISED);
		new EmptyBorder(15, 10, 15, 10);
		new EmptyBorder(10, 10, 10, 10);
		new EmptyBorder(10, 0, 0, 10);
		this.lineBorder = new LineBorder(Color.black);
		new Vector<>();
		this.owner = frame;
		this.setTitle("sqlDESKTOP");
		this.listener = listener;
		this.driverClass = driverClass;
		this.url = url;
		this.databaseType = databaseType;
		// Snapshot of the incoming values, which initializeConnectionFields copies back when the
		// chosen type equals originalType.
		this.originalDriver = driverClass;
		this.originalUrl = url;
		this.originalType = databaseType;
		this.password = password;
		this.user = user;
		this.originalPassword = this.password;
		this.originalUser = this.user;
		this.firstName = firstName;
		this.lastName = lastName;
		this.qualifier = qualifier;
		this.queryTimeout = queryTimeout;
		this.driverPath = driverPath;
		this.description = description;
		// No connection configured yet: fall back to the embedded HSQL database
		if ((this.driverClass.length() == 0) && (this.url.length() == 0)) {
			// The fallback also rewrites every original* field, so these HSQL values become the
			// ones restored later. The url is assembled from message parts around
			// StartupUtil.userDataDir, joined by AppSupport.fileSeparator.
			this.driverClass = AppSupport.messages.getString("HSQLDRV");
			this.url = AppSupport.messages.getString("HSQLURL") + StartupUtil.userDataDir
					+ AppSupport.fileSeparator + AppSupport.messages.getString("URLHSQL")
					+ AppSupport.fileSeparator + AppSupport.messages.getString("URLHSQL1");
			this.databaseType = DatabaseType.HSQL;
			// The fixed user goes into both user and originalUser, while password keeps the
			// caller's value.
			this.user = "sa";
			this.originalUser = "sa";
			this.originalUrl = this.url;
			this.originalDriver = this.driverClass;
			this.originalType = this.databaseType;
			this.qualifier = "";
		}
		// This first pass uses the values left after the fallback. The same fields are written
		// again after initializeConnectionFields, which may replace them.
		this.driverField.setText(this.driverClass);
		this.urlField.setText(this.url);
		this.passwordField2.setText(this.password);
		this.userIdField.setText(this.user);
		this.firstNameField.setText(this.firstName);
		this.lastNameField.setText(this.lastName);
		this.workDirField.setText(this.workDir);
		this.qualifierField.setText(this.qualifier);
		// With a null layout every component is placed only by its setBounds call, so resizing the
		// dialog or wizard means editing the matching coordinates by hand.
		getContentPane().setLayout(null);
		// The 546x392 size is the client area before decorations; addNotify later adds the window
		// insets to it.
		setSize(546, 392);
		setVisible(false);
		getContentPane().add(this.wizardPanel);
		// Each page is 522x333 at the panel origin, leaving 39 pixels below the pages inside this
		// 372-pixel-high panel.
		this.wizardPanel.setBounds(12, 12, 522, 372);
		this.userInfoPanel.setBorder(this.bevelBorder);
		this.userInfoPanel.setLayout(null);
		this.userInfoPanel.setBounds(0, 0, 522, 333);
		this.titleLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		this.titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.userInfoPanel.add(this.titleLabel);
		this.titleLabel.setBounds(12, 36, 498, 12);
		this.userInfoPanel.add(this.firstNameLabel);
		this.firstNameLabel.setBounds(12, 56, 104, 20);
		this.userInfoPanel.add(this.firstNameField);
		this.firstNameField.setBounds(128, 56, 352, 20);
		this.userInfoPanel.add(this.lastNameLabel);
		this.lastNameLabel.setBounds(12, 86, 104, 20);
		this.userInfoPanel.add(this.lastNameField);
		this.lastNameField.setBounds(128, 86, 352, 20);
		this.userInfoPanel.add(this.passwordLabel);
		this.passwordLabel.setBounds(12, 116, 104, 20);
		this.userInfoPanel.add(this.passwordField);
		this.passwordField.setBounds(128, 116, 352, 20);
		this.userInfoPanel.add(this.firstLogLabel);
		this.firstLogLabel.setBounds(128, 136, 352, 20);
		this.firstLogLabel.setFont(AppSupport.smallFont);
		this.userInfoPanel.add(this.keepValuesCheck);
		this.keepValuesCheck.setBounds(128, 160, 352, 15);
		this.keepValuesCheck.setText(AppSupport.messages.getString("KEEPVAL"));
		this.keepValuesCheck.setSelected(true);
		this.userInfoPanel.add(this.usualUserLabel);
		this.usualUserLabel.setBounds(128, 175, 352, 20);
		this.usualUserLabel.setFont(AppSupport.smallFont);
		this.userInfoPanel.add(this.concurrentMessageLabel);
		this.concurrentMessageLabel.setBounds(12, 244, 515, 20);
		this.concurrentMessageLabel.setFont(AppSupport.smallFont);
		this.userInfoPanel.add(this.noteArea);
		this.noteArea.setBounds(12, 262, 500, 30);
		this.noteArea.setFont(AppSupport.smallFont);
		this.noteArea.setLineWrap(true);
		this.noteArea.setWrapStyleWord(true);
		this.noteArea.setEditable(false);
		this.noteArea.setOpaque(false);
		this.userInfoPanel.add(this.defaultDbLabel);
		this.defaultDbLabel.setBounds(12, 292, 515, 20);
		this.defaultDbLabel.setFont(AppSupport.smallFont);
		this.userInfoPanel.add(this.defaultDbNoteLabel);
		this.defaultDbNoteLabel.setBounds(12, 306, 515, 20);
		this.defaultDbNoteLabel.setFont(AppSupport.smallFont);
		this.titleLabel.setText(AppSupport.messages.getString("MAINUSER"));
		this.firstNameLabel.setText(AppSupport.messages.getString("FNAME"));
		this.lastNameLabel.setText(AppSupport.messages.getString("LNAME"));
		this.passwordLabel.setText(AppSupport.messages.getString("PASSWORD"));
		this.firstLogLabel.setText(AppSupport.messages.getString("FIRSTLOG"));
		this.usualUserLabel.setText(AppSupport.messages.getString("USUALUSER"));
		// Both messages start empty, so types not tested below, such as SQL_SERVER, ORACLE and
		// POSTGRESQL, show blank labels. The tests run in sequence, and any later match overwrites
		// both strings.
		String strMessage1 = "";
		String strMessage2 = "";
		if (this.originalType.matches(DatabaseType.HSQL)) {
			strMessage1 = AppSupport.messages.format("CONCURDB", this.hsqlLabel);
			// For HSQL, a null or empty concurrentUser picks the CONCURDB1 text. Otherwise
			// CONCURDB01 is formatted with the current url, which after the fallback is the built
			// HSQL url.
			if ((concurrentUser == null) || (concurrentUser.length() == 0)) {
				strMessage2 = AppSupport.messages.getString("CONCURDB1");
			} else {
				strMessage2 = AppSupport.messages.format("CONCURDB01", this.url);
			}
		}
		if (this.originalType.matches(DatabaseType.DB2)) {
			strMessage1 = AppSupport.messages.format("CONCURDB", this.db2Label);
			strMessage2 = AppSupport.messages.format("CONCURDB10", this.url);
		}
		// This test and the next two compare with == rather than matches.
		if (this.originalType
				== DatabaseType.CLOUDSCAPE) {
			strMessage1 = AppSupport.messages.format("CONCURDB", this.cloudscapeLabel);
			strMessage2 = AppSupport.messages.format("CONCURDB10", this.url);
		}
		if (this.originalType == DatabaseType.INSTANT_DB) {
			strMessage1 = AppSupport.messages.format("CONCURDB", this.instantDbLabel);
			strMessage2 = AppSupport.messages.format("CONCURDB10", this.url);
		}
		if (this.originalType == DatabaseType.MYSQL) {
			strMessage1 = AppSupport.messages.format("CONCURDB", this.mysqlLabel);
			strMessage2 = AppSupport.messages.format("CONCURDB10", this.url);
		}
		this.concurrentMessageLabel.setText(strMessage1);
		this.noteArea.setText(strMessage2);
		this.defaultDbLabel.setText(AppSupport.messages.getString("DEFDB"));
		this.defaultDbNoteLabel.setText(AppSupport.messages.getString("DEFDB1"));
		this.firstNameField.setText(this.firstName);
		this.lastNameField.setText(this.lastName);
		this.wizardPanel.add(this.userInfoPanel);
		// The workDir parameter itself is reassigned here. With userDataDir /home/u/ and separator
		// /, the result is /home/u/wdir. With /home/u the separator is inserted, giving the same
		// path. A non-empty argument is used unchanged.
		if ((workDir == null) || (workDir.length() == 0)) {
			String directorUser = StartupUtil.userDataDir;
			if (directorUser.endsWith(AppSupport.fileSeparator)) {
				workDir = directorUser + "wdir";
			} else {
				workDir = directorUser + AppSupport.fileSeparator + "wdir";
			}
		}
		this.driverPage.setBorder(this.bevelBorder);
		this.driverPage.setLayout(null);
		this.driverPage.setBounds(0, 0, 522, 333);
		this.localEnvLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.driverPage.add(this.localEnvLabel);
		this.localEnvLabel.setBounds(12, 12, 498, 40);
		this.workDirLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.driverPage.add(this.workDirLabel);
		this.workDirLabel.setBounds(12, 70, 498, 20);
		this.driverPage.add(this.workDirField);
		this.workDirField.setBounds(12, 90, 390, 20);
		this.driverPage.add(this.browseWorkDirButton);
		this.browseWorkDirButton.setBounds(414, 90, 100, 20);
		this.localEnvLabel.setText(AppSupport.messages.getString("LOCALENV"));
		this.workDirLabel.setText(AppSupport.messages.getString("WORKDIR"));
		// Replaces the empty text set earlier from this.workDir with the resolved directory.
		this.workDirField.setText(workDir);
		this.browseWorkDirButton.setText(AppSupport.messages.getString("PARCOUR"));
		this.driverPathLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.driverPage.add(this.driverPathLabel);
		this.driverPathLabel.setBounds(12, 120, 498, 20);
		this.driverPage.add(this.driverPathField);
		this.driverPathField.setBounds(12, 140, 390, 20);
		this.driverPage.add(this.browseDriverButton);
		this.browseDriverButton.setBounds(414, 140, 100, 20);
		this.driverPathLabel.setText(AppSupport.messages.getString("DRIVERPATH"));
		this.driverPathField.setText(this.driverPath);
		this.browseDriverButton.setText(AppSupport.messages.getString("PARCOUR"));
		this.dbInterLabel.setHorizontalAlignment(SwingConstants.LEFT);
		this.driverPage.add(this.dbInterLabel);
		this.dbInterLabel.setBounds(12, 170, 498, 20);
		this.dbInterLabel.setText(AppSupport.messages.getString("DBINTER"));
		// The row at y=190 holds two buttons, and the rows at y=245 and y=280 hold the rest, with
		// noDriverLabel between them at y=225.
		this.instantDbRadio.setText(this.instantDbLabel);
		this.instantDbRadio.setActionCommand(this.instantDbLabel);
		this.driverPage.add(this.instantDbRadio);
		this.instantDbRadio.setBounds(130, 190, 100, 30);
		this.mysqlRadio.setText(this.mysqlLabel);
		this.mysqlRadio.setActionCommand(this.mysqlLabel);
		this.driverPage.add(this.mysqlRadio);
		this.mysqlRadio.setBounds(20, 190, 100, 30);
		this.noDriverLabel.setText(AppSupport.messages.getString("NODBDRIVER"));
		this.driverPage.add(this.noDriverLabel);
		this.noDriverLabel.setBounds(20, 225, 490, 20);
		this.noDriverLabel.setFont(AppSupport.smallFont);
		this.postgresqlRadio.setText(this.postgresqlLabel);
		this.postgresqlRadio.setActionCommand(this.postgresqlLabel);
		this.driverPage.add(this.postgresqlRadio);
		this.postgresqlRadio.setBounds(20, 245, 100, 30);
		this.hsqlRadio.setText(this.hsqlLabel);
		this.hsqlRadio.setActionCommand(this.hsqlLabel);
		this.driverPage.add(this.hsqlRadio);
		this.hsqlRadio.setBounds(240, 245, 90, 30);
		this.sqlServerRadio.setText(this.sqlServerLabel);
		this.sqlServerRadio.setActionCommand(this.sqlServerLabel);
		this.driverPage.add(this.sqlServerRadio);
		this.sqlServerRadio.setBounds(130, 245, 100, 30);
		this.db2Radio.setText(this.db2Label);
		this.db2Radio.setActionCommand(this.db2Label);
		this.driverPage.add(this.db2Radio);
		this.db2Radio.setBounds(20, 280, 100, 30);
		this.oracleRadio.setText(this.oracleLabel);
		this.oracleRadio.setActionCommand(this.oracleLabel);
		this.driverPage.add(this.oracleRadio);
		this.oracleRadio.setBounds(130, 280, 100, 30);
		this.cloudscapeRadio.setText(this.cloudscapeLabel);
		this.cloudscapeRadio.setActionCommand(this.cloudscapeLabel);
		this.driverPage.add(this.cloudscapeRadio);
		this.cloudscapeRadio.setBounds(240, 280, 270, 30);
		// No button in the group is selected at this point. That lets initializeConnectionFields
		// fall through to the current databaseType and select its radio.
		this.driverButtonGroup.add(this.db2Radio);
		this.driverButtonGroup.add(this.sqlServerRadio);
		this.driverButtonGroup.add(this.oracleRadio);
		this.driverButtonGroup.add(this.postgresqlRadio);
		this.driverButtonGroup.add(this.instantDbRadio);
		this.driverButtonGroup.add(this.mysqlRadio);
		this.driverButtonGroup.add(this.hsqlRadio);
		this.driverButtonGroup.add(this.cloudscapeRadio);
		// Each button is first disabled, then re-enabled in its own try block. An exception while
		// enabling one is swallowed and leaves that button disabled, while the rest are still
		// tried.
		this.db2Radio.setEnabled(false);
		this.sqlServerRadio.setEnabled(false);
		this.oracleRadio.setEnabled(false);
		this.postgresqlRadio.setEnabled(false);
		this.instantDbRadio.setEnabled(false);
		this.hsqlRadio.setEnabled(false);
		this.mysqlRadio.setEnabled(false);
		this.cloudscapeRadio.setEnabled(false);
		try {
			this.db2Radio.setEnabled(true);
		} catch (Exception localException) {
		}
		try {
			this.sqlServerRadio.setEnabled(true);
		} catch (Exception localException1) {
		}
		try {
			this.oracleRadio.setEnabled(true);
		} catch (Exception localException2) {
		}
		try {
			this.instantDbRadio.setEnabled(true);
		} catch (Exception localException3) {
		}
		try {
			this.postgresqlRadio.setEnabled(true);
		} catch (Exception localException4) {
		}
		try {
			this.hsqlRadio.setEnabled(true);
		} catch (Exception localException5) {
		}
		try {
			this.mysqlRadio.setEnabled(true);
		} catch (Exception localException6) {
		}
		try {
			this.cloudscapeRadio.setEnabled(true);
		} catch (Exception localException7) {
		}
		// This call runs with no radio selected, so databaseType after the fallback decides which
		// radio gets selected. The matching branch fills driverClass, url, user, password and
		// possibly qualifier.
		initializeConnectionFields();
		// The text fields are refreshed because initializeConnectionFields changes only the String
		// fields, not the components.
		this.driverField.setText(this.driverClass);
		this.urlField.setText(this.url);
		this.passwordField2.setText(this.password);
		this.userIdField.setText(this.user);
		this.qualifierField.setText(this.qualifier);
		this.driverPage.add(Box.createVerticalStrut(100));
		this.wizardPanel.add(this.driverPage);
		this.connectionPage.setBorder(this.bevelBorder);
		this.connectionPage.setLayout(null);
		this.connectionPage.setBounds(0, 0, 522, 333);
		this.connectionPanel.setBorder(this.lineBorder);
		this.connectionPanel.setLayout(null);
		this.connectionPage.add(this.connectionPanel);
		// connectionPanel groups driver, URL, qualifier and timeout between y=24 and y=224.
		// credentialsPanel below it at y=234 holds the user id and password.
		this.connectionPanel.setBounds(6, 24, 513, 200);
		this.connectionPanel.add(this.dbDriverLabel);
		this.dbDriverLabel.setBounds(4, 5, 120, 20);
		this.connectionPanel.add(this.driverField);
		this.driverField.setBounds(130, 5, 375, 20);
		this.connectionPanel.add(this.driverHintArea);
		this.driverHintArea.setFont(AppSupport.smallFont);
		this.driverHintArea.setBounds(4, 26, 498, 15);
		this.driverHintArea.setLineWrap(true);
		this.driverHintArea.setWrapStyleWord(true);
		this.driverHintArea.setEditable(false);
		this.driverHintArea.setBackground(Color.lightGray);
		this.connectionPanel.add(this.urlLabel);
		this.urlLabel.setBounds(4, 45, 120, 20);
		this.connectionPanel.add(this.urlField);
		this.urlField.setBounds(4, 65, 498, 20);
		this.connectionPanel.add(this.urlHintArea);
		this.urlHintArea.setBounds(4, 90, 498, 35);
		this.urlHintArea.setFont(AppSupport.smallFont);
		this.urlHintArea.setLineWrap(true);
		this.urlHintArea.setWrapStyleWord(true);
		this.urlHintArea.setEditable(false);
		this.urlHintArea.setBackground(Color.lightGray);
		this.connectionPanel.add(this.qualifierLabel);
		this.connectionPanel.add(this.timeoutHint);
		this.connectionPanel.add(this.qualifierField);
		this.qualifierLabel.setBounds(4, 130, 100, 20);
		this.qualifierField.setBounds(130, 130, 375, 20);
		this.timeoutHint.setBounds(4, 150, 508, 15);
		this.timeoutHint.setFont(AppSupport.smallFont);
		this.connectionPanel.add(this.timeoutLabel);
		this.timeoutLabel.setBounds(4, 175, 230, 20);
		this.connectionPanel.add(this.timeoutField);
		this.timeoutField.setBounds(240, 175, 120, 20);
		this.dbConnectLabel.setHorizontalAlignment(SwingConstants.CENTER);
		this.connectionPage.add(this.dbConnectLabel);
		this.dbConnectLabel.setBounds(0, 0, 510, 20);
		this.credentialsPanel.setBorder(this.lineBorder);
		this.credentialsPanel.setLayout(null);
		this.connectionPage.add(this.credentialsPanel);
		this.credentialsPanel.setBounds(6, 234, 513, 62);
		this.credentialsPanel.add(this.userIdLabel);
		this.userIdLabel.setBounds(4, 6, 108, 20);
		this.credentialsPanel.add(this.userIdField);
		this.userIdField.setBounds(144, 6, 361, 20);
		this.credentialsPanel.add(this.passwordLabel2);
		this.passwordLabel2.setBounds(4, 36, 120, 20);
		this.credentialsPanel.add(this.passwordField2);
		this.passwordField2.setBounds(144, 36, 361, 20);
		// The timeout is shown as decimal text; for example, queryTimeout 20 becomes "20".
		this.timeoutField.setText(Integer.toString(this.queryTimeout));
		this.dbConnectLabel.setText(AppSupport.messages.getString("DBCONNECT"));
		this.dbDriverLabel.setText(AppSupport.messages.getString("DBDRIVER"));
		this.urlLabel.setText(AppSupport.messages.getString("URLCON"));
		this.qualifierLabel.setText(AppSupport.messages.getString("QUALIFIER"));
		this.timeoutLabel.setText(AppSupport.messages.getString("QTIMEOUT"));
		this.userIdLabel.setText(AppSupport.messages.getString("USERID"));
		this.passwordLabel2.setText(AppSupport.messages.getString("PASSWORD"));
		this.connectionPage.add(this.readParamLabel);
		this.readParamLabel.setBounds(12, 300, 515, 20);
		this.readParamLabel.setText(AppSupport.messages.getString("READPARAM"));
		this.readParamLabel.setFont(AppSupport.smallFont);
		this.wizardPanel.add(this.connectionPage);
		// The handler is given both this dialog and the wizard panel, and is set as the panel's
		// wizard listener.
		this.wizardHandler = new DatabaseWizardHandler(this, this.wizardPanel);
		this.wizardPanel.setWizardListener(this.wizardHandler);
		this.wizardPanel.getCancelButton().setLabel(AppSupport.messages.getString("CANCEL"));
		this.wizardPanel.getFinishButton().setLabel(AppSupport.messages.getString("FINISH"));
		this.wizardPanel.getHelpButton().setLabel(AppSupport.messages.getString("HELP"));
		this.wizardPanel.getNextButton().setLabel(AppSupport.messages.getString("NEXT"));
		this.wizardPanel.getPreviousButton().setLabel(AppSupport.messages.getString("PREVIOUS"));
		// One BrowseActionListener instance, built with this dialog, serves both browse buttons.
		BrowseActionListener browseListener = new BrowseActionListener(this);
		addWindowListener(new DatabaseDialogWindowListener(this));
		this.browseWorkDirButton.addActionListener(browseListener);
		this.browseDriverButton.addActionListener(browseListener);
		// One PrimaryKeyIdAlt instance, built with this dialog, is attached to all eight radio
		// buttons. This happens after initializeConnectionFields has already selected the initial
		// radio.
		PrimaryKeyIdAlt actionListener = new PrimaryKeyIdAlt(this);
		this.db2Radio.addActionListener(actionListener);
		this.postgresqlRadio.addActionListener(actionListener);
		this.hsqlRadio.addActionListener(actionListener);
		this.oracleRadio.addActionListener(actionListener);
		this.sqlServerRadio.addActionListener(actionListener);
		this.mysqlRadio.addActionListener(actionListener);
		this.instantDbRadio.addActionListener(actionListener);
		this.cloudscapeRadio.addActionListener(actionListener);
	}

	/**
	 * Sets the connection values and examples for the database type, as chosen by the selected
	 * radio button. Nothing changes when the chosen type is the current one, so values typed on the
	 * connection page are kept.
	 */
	void initializeConnectionFields() {
		// The checks run in a fixed order, but the ButtonGroup lets at most one radio be selected,
		// so at most one assignment takes effect.
		DatabaseType selected = null;
		if (this.db2Radio.isSelected()) selected = DatabaseType.DB2;
		if (this.cloudscapeRadio.isSelected()) selected = DatabaseType.CLOUDSCAPE;
		if (this.sqlServerRadio.isSelected()) selected = DatabaseType.SQL_SERVER;
		if (this.oracleRadio.isSelected()) selected = DatabaseType.ORACLE;
		if (this.postgresqlRadio.isSelected()) selected = DatabaseType.POSTGRESQL;
		if (this.instantDbRadio.isSelected()) selected = DatabaseType.INSTANT_DB;
		if (this.mysqlRadio.isSelected()) selected = DatabaseType.MYSQL;
		if (this.hsqlRadio.isSelected()) selected = DatabaseType.HSQL;
		// With no radio selected, the current databaseType is used unchanged. It must then be
		// non-null, because matches is called on it below.
		if (selected != null) {
			// This comparison uses ==, while the branches below test with matches.
			if (selected == this.databaseType)
				return;
			this.databaseType = selected;
		}
		// Each branch selects its own radio, so the group agrees with databaseType even when the
		// type came from the constructor rather than a click. The branch then restores the
		// original values or loads that type's defaults from the messages.
		if (this.databaseType.matches(DatabaseType.DB2)) {
			this.db2Radio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRDB2EX");
			this.exampleUrl = AppSupport.messages.getString("URLDB2EX");
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERDB2EX");
			// Restoring from the original* fields leaves qualifier as it is, so a qualifier set by
			// an earlier switch to another type carries over.
			if (this.originalType.matches(DatabaseType.DB2)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				this.driverClass = AppSupport.messages.getString("DB2DRV");
				this.url = AppSupport.messages.getString("DB2URL");
				this.qualifier = AppSupport.messages.getString("DB2QUALIFIER");
				this.password = "";
				this.user = "";
			}
		}
		if (this.databaseType.matches(DatabaseType.CLOUDSCAPE)) {
			this.cloudscapeRadio.setSelected(true);
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERCLOUDSCAPE");
			// For this type both the example and the actual driver and url come from the DB2DRVEX
			// and DB2URLEX keys. The default branch sets fixed non-empty user and password
			// literals instead of blanks.
			this.exampleDriver = AppSupport.messages.getString("DB2DRVEX");
			this.exampleUrl = AppSupport.messages.getString("DB2URLEX");
			if (this.originalType.matches(DatabaseType.CLOUDSCAPE)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				this.driverClass = AppSupport.messages.getString("DB2DRVEX");
				this.url = AppSupport.messages.getString("DB2URLEX");
				this.password = "psw";
				this.qualifier = AppSupport.messages.getString("DB2QUALIFIER");
				this.user = "sqldesktop";
			}
		}
		if (this.databaseType.matches(DatabaseType.SQL_SERVER)) {
			this.sqlServerRadio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRSQLSERVEREX");
			this.exampleUrl = AppSupport.messages.getString("URLSQLSERVEREX");
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERSQLSER");
			if (this.originalType.matches(DatabaseType.SQL_SERVER)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				this.driverClass = AppSupport.messages.getString("SQLSERVERDRV");
				this.url = AppSupport.messages.getString("SQLSERVERURL");
				this.qualifier = AppSupport.messages.getString("SQLSERVERQUALIFIER");
				this.password = "";
				this.user = "";
			}
		}
		if (this.databaseType.matches(DatabaseType.ORACLE)) {
			this.oracleRadio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRORACLEEX");
			this.exampleUrl = AppSupport.messages.getString("URLORACLEEX");
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIEREX");
			if (this.originalType.matches(DatabaseType.ORACLE)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				// Unlike most default branches, this one leaves qualifier unchanged.
				this.driverClass = AppSupport.messages.getString("ORACLEDRV");
				this.url = AppSupport.messages.getString("ORACLEURL");
				this.password = "";
				this.user = "";
			}
		}
		if (this.databaseType.matches(DatabaseType.POSTGRESQL)) {
			this.postgresqlRadio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRPOSTGRESQLEX");
			this.exampleUrl = AppSupport.messages.getString("URLPOSTGRESQLEX");
			// POSTGRESQL shares the QUALIFIERMYSQL example key with MYSQL.
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERMYSQL");
			if (this.originalType.matches(DatabaseType.POSTGRESQL)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				this.driverClass = AppSupport.messages.getString("POSTGRESQLDRV");
				this.url = AppSupport.messages.getString("POSTGRESQLURL");
				this.password = "";
				this.user = "";
				this.qualifier = "";
			}
		}
		if (this.databaseType.matches(DatabaseType.INSTANT_DB)) {
			this.instantDbRadio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRINSTANTDBEX");
			this.exampleUrl = AppSupport.messages.getString("URLINSTANTDBEX");
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERACC");
			if (this.originalType.matches(DatabaseType.INSTANT_DB)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				this.driverClass = AppSupport.messages.getString("INSTANTDBDRV");
				// The default url is placed under StartupUtil.userDataDir in an idb subdirectory.
				// With userDataDir /home/u and separator /, it is the INSTANTDBURL text, then
				// /home/u/idb/, then the URLIDB text.
				this.url = AppSupport.messages.getString("INSTANTDBURL") + StartupUtil.userDataDir + AppSupport.fileSeparator + "idb" + AppSupport.fileSeparator
						+ AppSupport.messages.getString("URLIDB");
				this.password = "";
				this.user = "";
				this.qualifier = "";
			}
		}
		if (this.databaseType.matches(DatabaseType.MYSQL)) {
			this.mysqlRadio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRMYSQLEX");
			this.exampleUrl = AppSupport.messages.getString("URLMYSQLEX");
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERMYSQL");
			if (this.originalType.matches(DatabaseType.MYSQL)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				this.driverClass = AppSupport.messages.getString("MYSQLDRV");
				this.url = AppSupport.messages.getString("MYSQLURL");
				this.password = "";
				this.user = "";
				this.qualifier = "";
			}
		}
		if (this.databaseType.matches(DatabaseType.HSQL)) {
			this.hsqlRadio.setSelected(true);
			this.exampleDriver = AppSupport.messages.getString("DRHSQLEX");
			this.exampleUrl = AppSupport.messages.getString("URLHSQLEX");
			this.exampleQualifier = AppSupport.messages.getString("QUALIFIERHSQL");
			// Suppose originalType is HSQL and the user picks MYSQL: qualifier becomes empty and
			// the defaults are loaded. Switching back to HSQL then restores driver, url, user and
			// password from the original* fields, while qualifier stays empty.
			if (this.originalType.matches(DatabaseType.HSQL)) {
				this.driverClass = this.originalDriver;
				this.url = this.originalUrl;
				this.password = this.originalPassword;
				this.user = this.originalUser;
			} else {
				// This uses the same url construction as the constructor fallback, but the
				// password is reset to empty.
				this.driverClass = AppSupport.messages.getString("HSQLDRV");
				this.url = AppSupport.messages.getString("HSQLURL") + StartupUtil.userDataDir + AppSupport.fileSeparator + AppSupport.messages.getString("URLHSQL")
						+ AppSupport.fileSeparator + AppSupport.messages.getString("URLHSQL1");

				this.password = "";
				this.user = "sa";
				this.qualifier = "";
			}
		}
	}

	/**
	 * The size is read before super.addNotify creates the native peer, after which the insets are
	 * available. The first call grows the dialog by the insets so the client area keeps its
	 * intended size, then centres it with AppSupport.centerDialog. For example, insets of 4, 4, 24
	 * and 4 turn 546x392 into 554x420.
	 */
	@Override
	public final void addNotify() {
		Dimension size = getSize();
		super.addNotify();
		if (this.sizeAdjusted)
			return;
		this.sizeAdjusted = true;
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		AppSupport.centerDialog(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height,
				this);
	}

	/**
	 * Each event overwrites itemSelected, so the flag reflects only the latest state change.
	 */
	@Override
	public final void itemStateChanged(ItemEvent e) {
		// Any other state, such as DESELECTED, clears the flag.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			this.itemSelected = true;
			return;
		}
		this.itemSelected = false;
	}

	/**
	 * Delegates to JDialog; because the dialog is modal, setVisible(true) blocks until the dialog
	 * is hidden.
	 */
	@Override
	public final void setVisible(boolean flag) {
		super.setVisible(flag);
	}

	// Sets the example qualifier text for the database whose radio button is selected
	static void updateExampleQualifier(DatabaseConnectionDialog dialog) {
		// All eight tests run, but the ButtonGroup allows at most one selected radio, so at most
		// one assignment happens. With none selected, exampleQualifier keeps its previous value.
		// The keys match those initializeConnectionFields uses for the same types.
		if (dialog.db2Radio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERDB2EX");
		}
		if (dialog.cloudscapeRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERCLOUDSCAPE");
		}
		if (dialog.sqlServerRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERSQLSER");
		}
		if (dialog.oracleRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIEREX");
		}
		if (dialog.postgresqlRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERMYSQL");
		}
		if (dialog.instantDbRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERACC");
		}
		if (dialog.hsqlRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERHSQL");
		}
		if (dialog.mysqlRadio.isSelected()) {
			dialog.exampleQualifier = AppSupport.messages.getString("QUALIFIERMYSQL");
		}
	}
}
