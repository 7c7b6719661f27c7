/*
 * Modal Swing dialog for editing database connection settings. The constructor lays out labels,
 * text fields and eight database-type radio buttons at fixed pixel positions and fills them from a
 * ConnectionSettings object. save() checks the save directory and the query timeout, builds a new
 * ConnectionSettings from the fields and writes it to connex.dat in the chosen directory; it
 * closes the dialog only if that write succeeds, while cancel() just hides it. addNotify adds the
 * window insets to the fixed size once and centers the dialog. Button clicks go to a shared
 * DbConnectionListener, and the help button has its own HelpButtonListener.
 */
package com.vellator.dialog;

import java.awt.Dimension;
import java.awt.Insets;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.DatabaseType;

/**
 * Service connection dialog.
 */
public final class DbConnectionDialog extends JDialog {
    //Dimensions set and layout done?
    private boolean layoutDone = false;  
    
    private JLabel titleLabel = new JLabel();
    private JLabel driverLabel = new JLabel();
    private JTextField driverField = new JTextField();
    private JLabel driverHint = new JLabel();
    private JLabel urlLabel = new JLabel();
    private JTextField urlField = new JTextField();
    private JLabel urlHint = new JLabel();
    private JLabel qualifierLabel = new JLabel();
    private JTextField qualifierField = new JTextField();
    private JLabel qualifierHint = new JLabel();
    private JLabel driverPathLabel = new JLabel();
    private JTextField driverPathField = new JTextField();
    private JLabel interfaceLabel = new JLabel();
    /**
     * The eight radio buttons are joined in dbTypeGroup below, so at most one database type can be
     * selected at a time.
     */
    private JRadioButton cloudscapeRadio = new JRadioButton();
    private JRadioButton db2Radio = new JRadioButton();
    private JRadioButton sqlserverRadio = new JRadioButton();
    private JRadioButton oracleRadio = new JRadioButton();
    private JRadioButton postgresRadio = new JRadioButton();
    private JRadioButton instantdbRadio = new JRadioButton();
    private JRadioButton  mysqlRadio = new JRadioButton();
    private JRadioButton hsqlRadio = new JRadioButton();
    /**
     * Selecting one member of this group clears whichever member was selected before, so the
     * DatabaseType checks in save() can never see two buttons selected at once.
     */
    private ButtonGroup dbTypeGroup = new ButtonGroup();
    private JTextField timeoutField = new JTextField();
    private JLabel   timeoutLabel = new JLabel();
    private JLabel   userLabel = new JLabel();
    private JTextField userField = new JTextField();
    private JLabel   passwordLabel = new JLabel();
    private JPasswordField passwordField = new JPasswordField();
    private JLabel saveDirLabel = new JLabel();
    JTextField saveDirField = new JTextField();    // Directory for the connection settings file.
    JButton browseButton = new JButton();
    private JLabel explainLabel1 = new JLabel();
    private JLabel explainLabel2 = new JLabel();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    /**
     * Holds the OK, Cancel and Help buttons, with glue between them so they are spread across the
     * row.
     */
    private JPanel buttonRow = new JPanel();
    /**
     * Wraps the browse button between two glue boxes so it stays centered in its 126-pixel slot
     * next to the directory field.
     */
    private JPanel browseRow = new JPanel();

    // Constructs the dialog.
    public DbConnectionDialog(JFrame parent, ConnectionSettings curSettings) {
        // Passing true makes the dialog modal, so a setVisible(true) call on it blocks until
        // save() or cancel() hides it.
        super(parent, true);
        super.setTitle(unnamed.AppSupport.messages.getText("SVCONNECTTITLE"));
        // With a null layout, every component appears only where its setBounds call puts it, so a
        // new component needs explicit bounds or it will not show.
        getContentPane().setLayout(null);        
        // The 580 by 450 size is the content area; addNotify later adds the window insets to it.
        setSize(580, 450);
        setVisible(false);

        // Title.
        this.titleLabel.setText(unnamed.AppSupport.messages.getText("SVCONNECTLAB"));
        this.titleLabel.setFont(unnamed.AppSupport.defaultFont);
        getContentPane().add(this.titleLabel);
        this.titleLabel.setBounds(12, 7, 570, 20);

        this.driverLabel.setText(unnamed.AppSupport.messages.getText("DBDRIVER"));
        getContentPane().add(this.driverLabel);
        this.driverLabel.setBounds(12, 30, 138, 20);
        getContentPane().add(this.driverField);
        this.driverField.setBounds(162, 30, 360, 20);
        // Each field is filled directly from curSettings, so curSettings must be non-null; its
        // null fields simply leave the matching text fields empty.
        this.driverField.setText(curSettings.driver);
        // Hint below the field.
        this.driverHint.setText(unnamed.AppSupport.messages.getText("DRIVEREX"));
        getContentPane().add(this.driverHint);
        this.driverHint.setBounds(12, 50, 550, 15);
        this.driverHint.setFont(unnamed.AppSupport.smallFont);

        this.urlLabel.setText(unnamed.AppSupport.messages.getText("URLCON"));
        getContentPane().add(this.urlLabel);
        this.urlLabel.setBounds(12, 75, 138, 20);
        getContentPane().add(this.urlField);
        this.urlField.setBounds(162, 75, 360, 20);
        this.urlField.setText(curSettings.url);
        // Hint below the field.
        this.urlHint.setText(unnamed.AppSupport.messages.getText("URLEX"));
        getContentPane().add(this.urlHint);
        this.urlHint.setBounds(12, 95, 550, 15);
        this.urlHint.setFont(unnamed.AppSupport.smallFont);

        this.qualifierLabel.setText(unnamed.AppSupport.messages.getText("QUALIFIER"));
        getContentPane().add(this.qualifierLabel);
        this.qualifierLabel.setBounds(12, 115, 138, 20);
        getContentPane().add(this.qualifierField);
        this.qualifierField.setBounds(162, 115, 360, 20);
        this.qualifierField.setText(curSettings.qualifier);
        // Hint below the field.
        this.qualifierHint.setText(unnamed.AppSupport.messages.getText("QUALIFIEREX"));
        getContentPane().add(this.qualifierHint);
        this.qualifierHint.setBounds(12, 135, 550, 15);
        this.qualifierHint.setFont(unnamed.AppSupport.smallFont);

        this.driverPathLabel.setText(unnamed.AppSupport.messages.getText("DRIVERPATH"));
        this.driverPathLabel.setHorizontalAlignment(SwingConstants.LEFT);
        getContentPane().add(this.driverPathLabel);
        this.driverPathLabel.setBounds(12, 155, 550, 20);
        getContentPane().add(this.driverPathField);
        this.driverPathField.setBounds(12, 180, 550, 20);
        this.driverPathField.setText(curSettings.driverPath);
        
        this.interfaceLabel.setHorizontalAlignment(SwingConstants.LEFT);
        getContentPane().add(this.interfaceLabel);
        this.interfaceLabel.setBounds(12, 205, 150, 20);
        this.interfaceLabel.setText(unnamed.AppSupport.messages.getText("DBINTER"));
        
        // The buttons form two rows of four (y 230 and y 245), with x positions 12, 172, 302 and
        // 432 lining up the columns.
        this.cloudscapeRadio.setText("Cloudscape");
        getContentPane().add(this.cloudscapeRadio);
        this.cloudscapeRadio.setBounds(12, 230, 120, 20);
        this.db2Radio.setText("Db2");
        getContentPane().add(this.db2Radio);
        this.db2Radio.setBounds(172, 230, 120, 20);

        this.sqlserverRadio.setText("Sqlserver");
        getContentPane().add(this.sqlserverRadio);
        this.sqlserverRadio.setBounds(302, 230, 120, 20);
        this.hsqlRadio.setText("Hsql");
        getContentPane().add(this.hsqlRadio);
        this.hsqlRadio.setBounds(432, 230, 120, 20);
        
        this.oracleRadio.setText("Oracle");
        getContentPane().add(this.oracleRadio);
        this.oracleRadio.setBounds(12, 245, 110, 30);
        this.postgresRadio.setText("postgresql");
        getContentPane().add(this.postgresRadio);
        this.postgresRadio.setBounds(172, 245, 120, 30);
        this.instantdbRadio.setText("Instantdb");
        getContentPane().add(this.instantdbRadio);
        this.instantdbRadio.setBounds(302, 245, 120, 30);
        this.mysqlRadio.setText("Mysql");
        getContentPane().add(this.mysqlRadio);
        this.mysqlRadio.setBounds(432, 245, 120, 30);

        // Use only one radio button at a time.
        this.dbTypeGroup.add(this.cloudscapeRadio);  
        this.dbTypeGroup.add(this.db2Radio);  
        this.dbTypeGroup.add(this.sqlserverRadio);   
        this.dbTypeGroup.add(this.hsqlRadio); 
        this.dbTypeGroup.add(this.oracleRadio);    
        this.dbTypeGroup.add(this.postgresRadio);    
        this.dbTypeGroup.add(this.instantdbRadio);
        this.dbTypeGroup.add(this.mysqlRadio);

        // Set radio buttons only after all are in the appropriate button group.
        if (curSettings.dbType == DatabaseType.DB2)  this.db2Radio.setSelected(true);
        // If curSettings.dbType matches none of these eight values, no button starts selected and
        // save() then leaves dbType as a new ConnectionSettings sets it.
        if (curSettings.dbType == DatabaseType.CLOUDSCAPE)  this.cloudscapeRadio.setSelected(true);
        if (curSettings.dbType == DatabaseType.SQL_SERVER)  this.sqlserverRadio.setSelected(true);
        if (curSettings.dbType == DatabaseType.HSQL)  this.hsqlRadio.setSelected(true);
        if (curSettings.dbType == DatabaseType.ORACLE)  this.oracleRadio.setSelected(true);
        if (curSettings.dbType == DatabaseType.POSTGRESQL)  this.postgresRadio.setSelected(true);
        if (curSettings.dbType == DatabaseType.INSTANT_DB)  this.instantdbRadio.setSelected(true);
        if (curSettings.dbType == DatabaseType.MYSQL)  this.mysqlRadio.setSelected(true);
        
        getContentPane().add(timeoutLabel);
        getContentPane().add(timeoutField);
        this.timeoutLabel.setText(unnamed.AppSupport.messages.getText("QTIMEOUT"));
        // Concatenating with an empty string turns the int timeout into text, so a timeout of 30
        // is shown as "30".
        this.timeoutField.setText(""+curSettings.queryTimeout);
        this.timeoutLabel.setBounds(12, 275, 280, 20);
        this.timeoutField.setBounds(302, 275, 60, 20);        
        // Account information.
        this.userLabel.setText(unnamed.AppSupport.messages.getText("USERID"));
        getContentPane().add(this.userLabel);
        this.userLabel.setBounds(12, 300, 84, 20);
        getContentPane().add(this.userField);
        this.userField.setBounds(108, 300, 132, 20);
        this.userField.setText(curSettings.user);
        this.passwordLabel.setText(unnamed.AppSupport.messages.getText("PASSWORD"));
        getContentPane().add(this.passwordLabel);
        this.passwordLabel.setBounds(252, 300, 96, 20);
        getContentPane().add(this.passwordField);
        this.passwordField.setBounds(372, 300, 120, 20);
        // Only a non-empty stored password is passed to HeaderCodec.decode; a null or empty one
        // leaves the password field blank.
        if (curSettings.password != null && curSettings.password.length() > 0) {
            // The stored form is decoded before display; save() applies HeaderCodec.encode again
            // before writing, so the file keeps the encoded form.
            this.passwordField.setText(unnamed.HeaderCodec.decode(curSettings.password));
        }
 
        // Directory for saving connection settings.
        this.saveDirLabel.setText(unnamed.AppSupport.messages.getText("SAVEDIR"));
        getContentPane().add(this.saveDirLabel);
        this.saveDirLabel.setBounds(5, 330, 215, 20);
        getContentPane().add(this.saveDirField);
        this.saveDirField.setBounds(224, 330, 210, 20);
        this.browseButton.setText(unnamed.AppSupport.messages.getText("PARCOUR"));
        this.browseRow.setLayout(new BoxLayout(this.browseRow,BoxLayout.X_AXIS));
        // The browse slot starts at x 442, just right of the directory field that ends at 224 +
        // 210 = 434.
        this.browseRow.setBounds(442, 325, 126, 30);
        this.browseRow.setOpaque(false);
        getContentPane().add(this.browseRow);
        this.browseRow.add(Box.createHorizontalGlue());
        this.browseRow.add(this.browseButton);
        this.browseRow.add(Box.createHorizontalGlue());

        // Explanations.
        this.explainLabel1.setText(unnamed.AppSupport.messages.getText("SVEXPL1"));
        this.explainLabel1.setFont(unnamed.AppSupport.defaultFont);
        getContentPane().add(this.explainLabel1);
        this.explainLabel1.setBounds(12, 360, 480, 15);
        this.explainLabel1.setFont(unnamed.AppSupport.smallFont);

        this.explainLabel2.setText(unnamed.AppSupport.messages.getText("SVEXPL2"));
        this.explainLabel2.setFont(unnamed.AppSupport.defaultFont);
        getContentPane().add(this.explainLabel2);
        this.explainLabel2.setBounds(12, 375, 480, 15);
        this.explainLabel2.setFont(unnamed.AppSupport.smallFont);

        // Buttons for OK or Cancel.
        this.okButton.setText(unnamed.AppSupport.messages.getText("OK"));
        this.cancelButton.setText(unnamed.AppSupport.messages.getText("CANCEL"));
        // The button row spans 550 pixels at y 405, below the two explanation lines at y 360 and
        // 375.
        this.buttonRow.setBounds(5, 405, 550, 30);
        getContentPane().add(this.buttonRow);
        this.buttonRow.setLayout(new BoxLayout(this.buttonRow,BoxLayout.X_AXIS));
        this.buttonRow.add(Box.createHorizontalGlue());
        this.buttonRow.add(this.okButton);
        this.buttonRow.add(Box.createHorizontalGlue());
        this.buttonRow.add(this.cancelButton);

        // Add a help button.
        JButton helpButton = new JButton(unnamed.AppSupport.messages.getText("HELP"));
        // Glue on both sides of the help button gives it the same spacing as OK and Cancel.
        this.buttonRow.add(Box.createHorizontalGlue());
        this.buttonRow.add(helpButton);
        this.buttonRow.add(Box.createHorizontalGlue());
        // The help button is a local variable that is only reachable through its own listener, not
        // through the OK/Cancel listener.
        helpButton.addActionListener(new HelpButtonListener(this));
        
        // Add event listeners.
        DbConnectionListener evl = new DbConnectionListener(this);
        // A single DbConnectionListener receives clicks from OK, Cancel and Browse; save() and
        // cancel() are package-private, so a class in this package can call them.
        this.okButton.addActionListener(evl);
        this.cancelButton.addActionListener(evl);
        this.browseButton.addActionListener(evl);
    }
    
    /**
     * Only passes the call on to JDialog; save() and cancel() call super.setVisible directly.
     */
    @Override
    public final void setVisible(boolean isVisible) {
        super.setVisible(isVisible);
    }

    // Adds the insets to the dialog size and positions it, once.
    @Override
    public final void addNotify() {
        // The size is read before super.addNotify so that it is still the content size set in the
        // constructor and not yet including any insets.
        Dimension d = getSize();       // "Calculated" dimensions.
        // The native peer is created here; getInsets returns the real border sizes only after this
        // point.
        super.addNotify();
        // addNotify runs again if the dialog is made displayable again after removeNotify; without
        // this flag the insets would be added a second time, making the window grow each time.
        if (this.layoutDone) return;
        this.layoutDone = true;

        // Position with respect to parent.
        Insets ins = getInsets();
        // For example, insets of 8 left, 8 right, 30 top and 8 bottom turn 580 by 450 into 596 by
        // 488.
        setSize(ins.left+ins.right+d.width, ins.top+ins.bottom+d.height);
        unnamed.AppSupport.centerDialog(ins.left + ins.right+ d.width, ins.top+ ins.bottom + d.height, this);
    }
    
    // Saves the data as entered on this dialog. 
    final void save() {
        DataOutputStream connectFile = null;
        File serverFile = null;
        
        // The directory field starts empty, so save() refuses to write until a directory has been
        // typed or filled in by browsing.
        String fileDir = this.saveDirField.getText();
        if (fileDir == null || fileDir.length() == 0) {
            unnamed.AppSupport.showMessage(null, "PRODUCT", "MISFIELD",
                    unnamed.AppSupport.messages.getText("SAVEDIR"), "ERROR");
            return;
        }
        // The file name is fixed, so saving to a directory that already holds connex.dat
        // overwrites the earlier settings.
        serverFile = new File(fileDir, "connex.dat");
        // Create a new set of settings.
        ConnectionSettings curSettings = new ConnectionSettings();
        // Every field is copied into a new ConnectionSettings; the object passed to the
        // constructor is not changed.
        curSettings.driver = this.driverField.getText();
        curSettings.url = this.urlField.getText();
        // getText on a JPasswordField returns the password as a String; an empty password is
        // stored as it is, without encoding.
        curSettings.password = this.passwordField.getText();
        if (curSettings.password != null && curSettings.password.length() > 0) {
            curSettings.password = unnamed.HeaderCodec.encode(curSettings.password);
        }
        curSettings.user = this.userField.getText();
        curSettings.qualifier = this.qualifierField.getText();
        curSettings.driverPath = this.driverPathField.getText();
        // A non-numeric or empty timeout, such as "abc" or "", throws NumberFormatException; the
        // message is shown and the dialog stays open with nothing written.
        try {
            Integer.valueOf(this.timeoutField.getText());
            curSettings.queryTimeout = Integer.parseInt(this.timeoutField.getText());
        } catch (NumberFormatException lfe) {
           unnamed.AppSupport.showMessage(null, "PRODUCT", "MISFIELD",
                    unnamed.AppSupport.messages.getText("QTIMEOUT"), "ERROR");
            return;
        }
        // A value such as "-5" parses but is rejected here; 0 and positive values are accepted.
        if (curSettings.queryTimeout < 0) {
           unnamed.AppSupport.showMessage(null, "PRODUCT", "MISFIELD",
                    unnamed.AppSupport.messages.getText("QTIMEOUT"), "ERROR");
            return;
        }
        // Database type.
        if (this.cloudscapeRadio.isSelected()) curSettings.dbType = DatabaseType.CLOUDSCAPE;
        // Because the group allows one selection at most, at most one of these assignments runs.
        if (this.db2Radio.isSelected()) curSettings.dbType = DatabaseType.DB2;
        if (this.sqlserverRadio.isSelected()) curSettings.dbType = DatabaseType.SQL_SERVER;
        if (this.oracleRadio.isSelected()) curSettings.dbType = DatabaseType.ORACLE;
        if (this.postgresRadio.isSelected()) curSettings.dbType = DatabaseType.POSTGRESQL;
        if (this.instantdbRadio.isSelected()) curSettings.dbType = DatabaseType.INSTANT_DB;
        if (this.hsqlRadio.isSelected()) curSettings.dbType = DatabaseType.HSQL;
        if (this.mysqlRadio.isSelected()) curSettings.dbType = DatabaseType.MYSQL;

        // Save the data entered.
        try {
            // Open output file for service connection properties.
            connectFile = new DataOutputStream(new FileOutputStream(serverFile));
             // FileOutputStream creates connex.dat or truncates an existing one; a directory that
             // does not exist makes it throw, which the catch below handles.
             curSettings.write(connectFile);
             connectFile.close();
             // Setting the stream to null after a successful close stops the finally block from
             // closing it a second time.
             connectFile = null;
        }
        catch (java.lang.Exception ex1) {
            // Log the exception.
            unnamed.AppSupport.logException(ex1, "UPDATE", "Logdata",
                "Saveconnectdial", "okbutton", "writeout");
            // On any failure the exception is logged and the method returns before the dialog is
            // hidden, so the user can change the directory and try again.
            return;
        }
        finally {
            // Non-null here only when writing or closing threw, so the stream opened in the try is
            // still closed on that path.
            if (connectFile != null) {
                try {
                    connectFile.close();
                } catch (java.io.IOException ex2) {
                    // Already reported through the write failure.
                }
            }
        }
        // Reached only after a successful write.
        super.setVisible(false);    // Closes the dialog window.
    }
   
    /**
     * Hides the dialog without writing anything, which releases the modal setVisible(true) call.
     */
    final void cancel(){
        super.setVisible(false);
    }
    
}  // End of class
