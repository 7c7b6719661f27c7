/*
 * Modal dialog for assigning a page file to a name at the current level. The constructor decides
 * between a new assignment and editing an existing one from pName and the record's text, then
 * builds bordered rows for name, description, file name and installation directory, making some of
 * them editable and some read-only labels. One PageFileDialogListener handles both browse buttons
 * and OK/Cancel, working on the package-visible fields. showDialog blocks until the dialog is
 * hidden and returns pageName, and addNotify adds insets to the fixed size once and centers the
 * dialog.
 */
package com.vellator.dialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

import unnamed.BaseRecord;
import unnamed.CompoundBorder;
import unnamed.EdgeBorder;
import unnamed.RoundedBorder;

/**
 * Layout is absolute: each row panel has a null layout, and its children are positioned relative
 * to that row.
 */
public final class PageFileDialog extends JDialog {
    /**
     * Starts as pName, or null when pName is empty; this class assigns it nowhere else, so
     * showDialog returns whatever value it holds when the dialog closes.
     */
    String pageName = null;      // Returned by showDialog().
    /**
     * Controls which rows are editable: it is true when pName is empty and also when an existing
     * record has no text yet.
     */
    boolean isNew;               // New page, or existing page without text.
    /**
     * Either the record passed in or a new one from BaseRecord.forLevel; the fields read from it
     * are shown in the dialog.
     */
    BaseRecord pageFile;
 
    private boolean layoutDone = false;  // Dimensions set and layout done?

    private JPanel nameRow = new JPanel();
    private JLabel nameLabel = new JLabel();
    JTextField nameField = new JTextField();
    /**
     * A single border instance is shared by all four row panels, so a change to it shows on every
     * row.
     */
    private CompoundBorder rowBorder = new CompoundBorder();   // All rows have this border.
    private RoundedBorder headerBorder = new RoundedBorder();
    private EdgeBorder rowEdge = new EdgeBorder();
    private JPanel textRow = new JPanel();
    private JLabel textLabel = new JLabel();
    JTextField textField = new JTextField();       // Page description.
    private JPanel installRow = new JPanel();
    private JLabel installLabel = new JLabel();
    private JLabel installHint = new JLabel();
    private JPanel pathRow = new JPanel();
    JTextField pathField = new JTextField();     // Installation directory.
    JButton installBrowse = new JButton();
    private JPanel fileRow = new JPanel();
    private JLabel fileLabel = new JLabel();
    JTextField fileField = new JTextField();     // Page File name.
    JButton fileBrowse = new JButton();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    private JPanel buttonRow = new JPanel();
    private JPanel fileBrowsePanel = new JPanel();
    private JPanel installBrowsePanel = new JPanel();

    // Constructs the dialog.
    public PageFileDialog(JFrame parent, BaseRecord pFile, String pName) {
        // Modal, so the showDialog call blocks until the dialog is hidden.
        super(parent, true);
        String stMsg;
        // The wait cursor covers building the dialog and is reset at the end of the constructor.
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        super.setTitle(unnamed.AppSupport.messages.getText("TITASSPG"));
        
        // With an empty pName the pFile argument is ignored and a new record is made for the
        // current level.
        if (pName == null || pName.length() == 0) {
            // Creating a new page, or adding an existing page file.
            this.isNew = true;
            // New record for the current level.
            this.pageFile = BaseRecord.forLevel(StartupUtil.mainWindow.currentLevel);
        } else {
            // Editing an existing page assignment.
            this.pageName = pName;
            // Editing starts as not new, but the next check turns it back to new when the record
            // has no text.
            this.isNew = false;
            this.pageFile = pFile;
            String sText = pFile.getText();
            // For example, pName "Home" with a record whose text is empty gives isNew true and
            // pageName "Home": the name is shown read-only but the description becomes editable.
            if (sText == null || sText.length() == 0) this.isNew = true;
        }
        
        getContentPane().setLayout(null);
        setSize(405, 311);
        setVisible(false);

        // Row with page name.
        this.nameRow.setBorder(this.rowBorder);
        this.nameRow.setLayout(null);
        getContentPane().add(this.nameRow);
        this.nameRow.setBounds(5, 24, 395, 36);
        // Only an empty pName makes the name editable; any given name is shown as "label : name"
        // instead.
        if (this.isNew && this.pageName == null) {
            this.nameLabel.setText(unnamed.AppSupport.messages.getText("TNAME"));
            this.nameLabel.setFont(unnamed.AppSupport.defaultFont);
            this.nameRow.add(this.nameLabel);
            this.nameLabel.setBounds(4, 10, 110, 15);
            this.nameRow.add(this.nameField);
            this.nameField.setBounds(118, 8, 265, 19);
        } else {
            // With pageName "Home" this reads the TNAME message followed by " : Home".
            stMsg = unnamed.AppSupport.messages.getText("TNAME") + " : " + this.pageName;
            this.nameLabel.setText(stMsg);
            this.nameLabel.setFont(unnamed.AppSupport.defaultFont);
            this.nameRow.add(this.nameLabel);
            this.nameLabel.setBounds(4, 10, 388, 15);        
            // nameField is not added to the row on this path, but it still holds the name for code
            // that reads the field.
            this.nameField.setText(this.pageName);
        }

        // The shared border is set up after the first row already uses it; since it is the same
        // object, every row picks up these settings before painting.
        this.rowBorder.setOuter(this.headerBorder);
        this.rowBorder.setInner(this.rowEdge);
        this.rowEdge.setStyle(EtchedBorder.LOWERED);
        
        // Row with page description.
        this.textRow.setBorder(this.rowBorder);
        this.textRow.setLayout(null);
        getContentPane().add(this.textRow);
        this.textRow.setBounds(5, 72, 395, 36);
        // The description is editable whenever isNew is true, and otherwise shown read-only from
        // the record's text.
        if (this.isNew) {
            this.textLabel.setText(unnamed.AppSupport.messages.getText("TEXT"));
            this.textLabel.setFont(unnamed.AppSupport.defaultFont);
            this.textRow.add(this.textLabel);
            this.textLabel.setBounds(4, 10, 80, 15);
            this.textRow.add(this.textField);
            this.textField.setBounds(118, 8, 265, 19);

        } else {
            stMsg = unnamed.AppSupport.messages.getText("TEXT") + " : " + this.pageFile.getText();
            this.textLabel.setText(stMsg);
            this.textLabel.setFont(unnamed.AppSupport.defaultFont);
            this.textRow.add(this.textLabel);
            this.textLabel.setBounds(4, 10, 360, 15);
        }

        // Row with page file name.
        this.fileRow.setBorder(this.rowBorder);
        this.fileRow.setLayout(null);
        getContentPane().add(this.fileRow);
        this.fileRow.setBounds(5, 120, 395, 36);
        this.fileLabel.setText(unnamed.AppSupport.messages.getText("TPGFILE"));
        this.fileLabel.setFont(unnamed.AppSupport.defaultFont);
        this.fileRow.add(this.fileLabel);
        this.fileLabel.setBounds(4, 10, 110, 15);
        this.fileRow.add(this.fileField);
        // The file name is filled in whenever a non-empty pName was given, even when the
        // description row is editable.
        if (!this.isNew || this.pageName != null) this.fileField.setText(this.pageFile.getFileName());
        this.fileField.setBounds(118, 8, 160, 19);
        this.fileBrowsePanel.setLayout(new BoxLayout(this.fileBrowsePanel,BoxLayout.X_AXIS));
        this.fileBrowsePanel.setBounds(282, 5, 106, 30);
        this.fileBrowsePanel.setOpaque(false);
        this.fileRow.add(this.fileBrowsePanel);
        this.fileBrowsePanel.add(Box.createHorizontalGlue());
        this.fileBrowsePanel.add(this.fileBrowse);
        this.fileBrowsePanel.add(Box.createHorizontalGlue());
        this.fileBrowse.setText(unnamed.AppSupport.messages.getText("PARCOUR"));
        
        // Row with install directory.
        this.installRow.setBorder(this.rowBorder);
        this.installRow.setLayout(null);
        getContentPane().add(this.installRow);
        // This row is 75 pixels tall, more than the other rows' 36, so it has room for the label,
        // the path row and the two-line hint.
        this.installRow.setBounds(5, 170, 395, 75);
        this.installLabel.setText(unnamed.AppSupport.messages.getText("TINSDIR"));
        this.installLabel.setFont(unnamed.AppSupport.defaultFont);
        this.installRow.add(this.installLabel);
        this.installLabel.setBounds(12, 12, 348, 12);
        // Additional explanatory hint.
        this.installHint.setText(unnamed.AppSupport.messages.getText("TINSDIR2"));

        // Installation directory path.
        this.pathRow.setLayout(null);
        this.installRow.add(this.pathRow);
        // pathRow is nested inside installRow, so its bounds and its children's bounds are
        // relative to installRow.
        this.pathRow.setBounds(12, 24, 374, 32);
        this.pathRow.add(this.pathField);
        this.pathField.setBounds(0, 4, 257, 19);
        // Uses the same condition as the file name, so both are prefilled from the record exactly
        // when a pName was given.
        if (!this.isNew || this.pageName != null) this.pathField.setText(this.pageFile.getInstallDir());
        
        this.installBrowse.setText(unnamed.AppSupport.messages.getText("PARCOUR"));
        this.installBrowsePanel.setLayout(new BoxLayout(this.installBrowsePanel,BoxLayout.X_AXIS));
        this.installBrowsePanel.setBounds(268, 0, 110, 30);
        this.installBrowsePanel.setOpaque(false);
        this.pathRow.add(this.installBrowsePanel);
        this.installBrowsePanel.add(Box.createHorizontalGlue());
        this.installBrowsePanel.add(this.installBrowse);
        this.installBrowsePanel.add(Box.createHorizontalGlue());
        // The hint is added after the path row and placed at y 48, below the path field.
        this.installRow.add(this.installHint);
        this.installHint.setBounds(12, 48, 348, 24);

        // Row with OK and Cancel buttons.
        this.okButton.setText(unnamed.AppSupport.messages.getText("OK"));
        this.cancelButton.setText(unnamed.AppSupport.messages.getText("CANCEL"));
        this.buttonRow.setBounds(5, 264, 385, 30);
        getContentPane().add(this.buttonRow);
        this.buttonRow.setLayout(new BoxLayout(this.buttonRow,BoxLayout.X_AXIS));
        this.buttonRow.add(this.okButton);
        this.buttonRow.add(Box.createHorizontalGlue());
        this.buttonRow.add(this.cancelButton);
        
        // Add event listeners.
        PageFileDialogListener evl = new PageFileDialogListener(this);
        this.installBrowse.addActionListener(evl);
        this.fileBrowse.addActionListener(evl);
        this.okButton.addActionListener(evl);
        this.cancelButton.addActionListener(evl);
 
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }    // End of constructor.
    
    // Shows this dialog.
    public final String showDialog() {
        // Returns only once the modal dialog has been hidden, so pageName holds its final value.
        super.setVisible(true);     // Wait for user response.
        return this.pageName;       // Return page desired.
    }    

    // Adds the insets to the dialog size and positions it, once.
    @Override
    public final void addNotify() {
        // Read before super.addNotify so it is still the 405 by 311 content size set in the
        // constructor.
        Dimension d = getSize();       // "Calculated" dimensions.
        super.addNotify();
        // Keeps the insets from being added again if the dialog becomes displayable more than
        // once.
        if (this.layoutDone) return;
        this.layoutDone = true;

        // Position with respect to parent.
        Insets ins = getInsets();
        // The new size adds the border insets to the content size, e.g. insets of 8, 8, 30 and 8
        // turn 405 by 311 into 421 by 349.
        setSize(ins.left+ins.right+d.width, ins.top+ins.bottom+d.height);
        unnamed.AppSupport.centerDialog(ins.left+ins.right+d.width, ins.top+ins.bottom+d.height, this);
    }

}  // End of class
