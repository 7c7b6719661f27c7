package com.vellator.dialog;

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

import unnamed.AddressLookup;
import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * Modal dialog asking the user for their own e-mail address, which OK stores in the user settings
 * and in the user's TPERSON row: the row of the lookup given, or, without one, a new row under the
 * names of the user settings.
 */
public final class EmailAddressDialog extends JDialog
{
	public static int EDIT_MODE = 1;
	private AddressLookup person;
	private DatastoreConnection connection;
	private boolean packed = false;
	private JLabel textLabel = new JLabel();
	private JTextField emailField = new JTextField();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();

	/** Only EDIT_MODE exists. */
	public EmailAddressDialog(JFrame parent, int mode, AddressLookup person, DatastoreConnection connection)
	{
		super(parent, true);
		this.person = person;
		this.connection = connection;
		getContentPane().setLayout(null);
		setSize(409, 121);
		setVisible(false);
		setTitle(AppSupport.messages.getMessage("PRODUCT"));
		String name = person == null ? StartupUtil.userSettings.firstName + " " + StartupUtil.userSettings.lastName
				: person.getContact() + " " + person.getName12();
		textLabel.setText(AppSupport.messages.getMessageWithArg("EMAILADDRESSMISSING", name));
		getContentPane().add(textLabel);
		textLabel.setBounds(12, 12, 384, 24);
		getContentPane().add(emailField);
		emailField.setBounds(12, 48, 384, 24);
		if (person != null) emailField.setText(person.getEmail());
		okButton.setText(AppSupport.messages.getMessage("OK"));
		cancelButton.setText(AppSupport.messages.getMessage("CANCEL"));
		buttonPanel.setBounds(5, 84, 390, 30);
		getContentPane().add(buttonPanel);
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(okButton);
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(cancelButton);
		okButton.addActionListener(e -> confirm());
		cancelButton.addActionListener(e -> setVisible(false));
	}

	/** Shows the dialog and returns when it is closed. */
	public final void open()
	{
		super.setVisible(true);
	}

	@Override
	public final void addNotify()
	{
		// The insets are added to the content size once.
		Dimension size = this.getSize();
		super.addNotify();
		if (packed) return;
		packed = true;
		Insets insets = this.getInsets();
		this.setSize(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height);
		AppSupport.centerDialog(insets.left + insets.right + size.width, insets.top + insets.bottom + size.height, this);
	}

	final void confirm()
	{
		try
		{
			if (person == null)
			{
				// a new row: add it
				AddressLookup newPerson = AddressLookup.create(connection);
				newPerson.setFirstName(StartupUtil.userSettings.firstName);
				newPerson.setLastName(StartupUtil.userSettings.lastName);
				newPerson.setEmail(emailField.getText().trim());
				newPerson.refresh();
				person = newPerson;
			}
			else
			{
				person.setEmail(emailField.getText().trim());
				person.save();
			}
		}
		catch (DaoException e)
		{
			AppSupport.showMessage(null, "PRODUCT", "UPDATE", e.getErrorId(), "ERROR");
			return;
		}
		StartupUtil.userSettings.email = emailField.getText().trim();
		super.setVisible(false);
	}
}
