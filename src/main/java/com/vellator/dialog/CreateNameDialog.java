package com.vellator.dialog;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog asking for a new name.
 */
public final class CreateNameDialog extends JDialog {
    /**
     * Returned by showDialog: the accepted name, or null after cancel.
     */
    private String enteredName = null;
    
    //Dimensions set and layout done?
    private boolean layoutDone = false;
    
    private JPanel nameRow = new JPanel();
    private JLabel nameLabel = new JLabel();
    private JTextField nameField = new JTextField();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    private JPanel buttonRow = new JPanel();

    // Constructs the dialog.
    public CreateNameDialog(JFrame parent) {
        super(parent, true);
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        getContentPane().setLayout(null);
        // Content size only; addNotify adds the frame insets.
        setSize(405, 101);
        setVisible(false);

        // Row with the name.
        this.nameRow.setLayout(new BoxLayout(this.nameRow,BoxLayout.X_AXIS));
        getContentPane().add(this.nameRow);
        this.nameRow.setBounds(12, 24, 384, 24);
        this.nameLabel.setText(unnamed.AppSupport.messages.getText("TNAME"));
        this.nameRow.add(this.nameLabel);
        this.nameLabel.setBounds(0, 4, 75, 15);
        this.nameRow.add(this.nameField);
        this.nameField.setBounds(75, 2, 309, 19);

        // Row with OK and Cancel buttons.
        this.okButton.setText(unnamed.AppSupport.messages.getText("OK"));
        this.cancelButton.setText(unnamed.AppSupport.messages.getText("CANCEL"));
        this.buttonRow.setBounds(5, 60, 395, 30);
        getContentPane().add(this.buttonRow);
        this.buttonRow.setLayout(new BoxLayout(this.buttonRow,BoxLayout.X_AXIS));
        this.buttonRow.add(this.okButton);
        this.buttonRow.add(Box.createHorizontalGlue());
        this.buttonRow.add(this.cancelButton);
        
        // Add event listeners.
        CreateNameListener evl = new CreateNameListener(this);
        this.cancelButton.addActionListener(evl);
        this.okButton.addActionListener(evl);
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }    // End of constructor.

    public final String showDialog() {
        super.setVisible(true);     // Wait for user response.
        // Return the name entered, or null if user canceled.
        return enteredName;
    }
    
    // Adds the insets to the dialog size and positions it, once.
    @Override
    public final void addNotify() {
        // Read before super.addNotify so the insets can be added to the content size once.
        Dimension d = getSize();       // "Calculated" dimensions.
        super.addNotify();
        if (this.layoutDone) return;
        this.layoutDone = true;

        // Position with respect to parent.
        Insets ins = getInsets();
        setSize(ins.left+ins.right+d.width, ins.top+ins.bottom+d.height);
        unnamed.AppSupport.centerDialog(ins.left + ins.right+ d.width, ins.top+ ins.bottom + d.height, this);
    }
    
    /**
     * Clearing the name makes showDialog return null.
     */
    final void cancel() {
        enteredName = null;
        super.setVisible(false);
    }

    final void confirm() {
        // Make sure the entry is valid.
        enteredName = nameField.getText();
        // An empty name is reported and the dialog stays open.
        if (enteredName == null || enteredName.length() == 0) {
            unnamed.AppSupport.showMessage(null, "PRODUCT", "MISFIELD",
                    unnamed.AppSupport.messages.getText("TNAME"), "ERROR");
            enteredName = null;
            return;
        }
        
        // Check for duplicate name.
        Vector vSiblings = new Vector<>();
        // Compare with all entries in current level.
        boolean isProductsList = StartupUtil.mainWindow.currentLevel.items.findByName(vSiblings, enteredName);
        // The name counts as a duplicate only when findByName returns true and vSiblings is
        // non-empty. Otherwise it is accepted.
        if (isProductsList && vSiblings.size() > 0) {
            unnamed.AppSupport.showMessage(null, "PRODUCT", "TCREATERROR",
                    enteredName,"ERROR");
            enteredName = null;
            return;            
        }
       
        // Hiding the dialog releases the blocked showDialog call.
        super.setVisible(false);
    }
    
}  // End of class
