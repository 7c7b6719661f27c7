/*
 * A modal dialog that collects a first name, a last name and an optional company. The OK and
 * Cancel buttons share one ButtonAction, which is given this dialog and leads to confirm or
 * cancel. After the dialog is hidden, callers read cancelled and, if it is false, the three string
 * fields.
 */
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

import unnamed.AppSupport;

public final class PhoneDialog extends JDialog
{
	String firstName = null;
	String lastName = null;
	String company = null;
	/**
	 * This starts true, so closing the window before any confirm, which JDialog's default close
	 * just hides, reads as a cancel.
	 */
	boolean cancelled = true;
	private boolean packed = false;
	private JLabel firstNameLabel = new JLabel();
	private JTextField firstNameField = new JTextField();
	private JLabel lastNameLabel = new JLabel();
	private JTextField lastNameField = new JTextField();
	private JLabel companyLabel = new JLabel();
	private JTextField companyField = new JTextField();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	private JLabel noteLabel = new JLabel();
	private JPanel buttonPanel = new JPanel();

	public PhoneDialog(JFrame parent, boolean modal)
	{
		super(parent, true);

		// With a null layout every component keeps its fixed setBounds rectangle.
		getContentPane().setLayout(null);
		setSize(409, 193);
		setVisible(false);
		setTitle(AppSupport.messages.get("ADDPHONE"));
		firstNameLabel.setText(AppSupport.messages.get("FNAME"));
		getContentPane().add(firstNameLabel);
		firstNameLabel.setBounds(12, 24, 96, 24);
		getContentPane().add(firstNameField);
		firstNameField.setBounds(120, 24, 276, 24);
		lastNameLabel.setText(AppSupport.messages.get("LNAME"));
		getContentPane().add(lastNameLabel);
		lastNameLabel.setBounds(12, 60, 96, 24);
		getContentPane().add(lastNameField);
		lastNameField.setBounds(120, 60, 276, 24);
		companyLabel.setText(AppSupport.messages.get("COMPANY"));
		getContentPane().add(companyLabel);
		companyLabel.setBounds(12, 96, 96, 24);
		getContentPane().add(companyField);
		companyField.setBounds(120, 96, 276, 24);
		noteLabel.setText(AppSupport.messages.get("OPTTXT"));
		getContentPane().add(noteLabel);
		noteLabel.setBounds(12, 120, 108, 24);
		okButton.setText(AppSupport.messages.get("OK"));
		cancelButton.setText(AppSupport.messages.get("CANCEL"));
		buttonPanel.setBounds(5, 156, 390, 30);
		getContentPane().add(buttonPanel);
		buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
		buttonPanel.add(okButton);
		buttonPanel.add(Box.createHorizontalGlue());
		buttonPanel.add(cancelButton);
		ButtonAction al = new ButtonAction(this);
		okButton.addActionListener(al);
		cancelButton.addActionListener(al);
		
	}


	@Override
	public final void setVisible(boolean b)
	{
		super.setVisible(b);
	}


	/**
	 * Grows the 409x193 content size by the window insets once the peer exists, then centres the
	 * dialog; the packed flag limits this to the first call.
	 */
	@Override
	public final void addNotify()
	{
		Dimension size = this.getSize();
		super.addNotify();
		if (packed)
		{
			return;
		}
		else
		{
			packed = true;
			Insets insets = this.getInsets();
			this.setSize(insets.left + insets.right + size.width,insets.top + insets.bottom + size.height);
			AppSupport.centerDialog(insets.left + insets.right + size.width,insets.top + insets.bottom + size.height, this);
			return;
		}
	}


	/**
	 * Both names must be non-blank. A failed check shows an error and leaves the dialog open.
	 * Names are trimmed and upper-cased, for example "  ann " becomes "ANN". company is stored
	 * exactly as typed and may be empty.
	 */
	final void confirm()
	{
		firstName = firstNameField.getText();
		if (firstName == null||(firstName.trim().length()==0))
		{
			AppSupport.showMessage(null,"PRODUCT","MISFIELD",AppSupport.messages.get("FNAME"), "ERROR");
			return;
		}
		firstName= firstName.toUpperCase().trim();
		lastName = lastNameField.getText();
		if (lastName == null || lastName.trim().length() == 0)
		{
			AppSupport.showMessage(null,"PRODUCT","MISFIELD",AppSupport.messages.get("LNAME"), "ERROR");
			return;
		}
		lastName=lastName.toUpperCase().trim();
		company = companyField.getText();
		// cancelled is cleared only after both names pass, so an earlier failed attempt still
		// reads as cancelled.
		cancelled = false;
		super.setVisible(false);
	}


	final void cancel()
	{
		cancelled = true;
		super.setVisible(false);
	}
}
