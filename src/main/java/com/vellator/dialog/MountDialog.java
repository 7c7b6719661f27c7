/*
 * A modal dialog that shows a path and a note, and lets the user confirm or cancel the pair. The
 * constructor builds a fixed-pixel layout, and BrowseAction, OkAction and CancelAction each get
 * this dialog so they can call back into it. showAndGetPath blocks until confirm or cancel hides
 * the dialog, then returns selectedPath. Callers then read pathChanged, noteChanged and noteText
 * for the outcome.
 */
package com.vellator.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import unnamed.AppSupport;

public final class MountDialog extends JDialog
{
	private JLabel infoLabel0 = new JLabel();
	private JLabel infoLabel1 = new JLabel();
	JTextField pathField = new JTextField();
	private JButton browseButton = new JButton();
	private JLabel reminderLabel = new JLabel();
	private JTextArea noteArea = new JTextArea();
	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	private JPanel buttonPanel = new JPanel();
	private boolean packed = false;
	String fileName;
	String parentPath;
	private File file;
	private String originalPath;
	String selectedPath = null;
	private String originalNote;
	String noteText = null;
	boolean pathChanged = false;
	boolean noteChanged = false;

	public MountDialog(Frame parent, String path, String comment)
	{
		super(parent, AppSupport.messages.get("MOUNTTITLE"), true);

		originalPath = path;
		originalNote = comment;
		// A null path becomes "", because new File(null) throws NullPointerException; fileName and
		// parentPath then come from that empty File.
		file = new File(path == null ? "" : path);
		fileName = file.getName();
		parentPath = file.getParent();
		try
		{
			// Closing the window leaves selectedPath null, the same as
			// cancel.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			// This is the size of the content area only; addNotify later grows it by the window
			// insets.
			setSize(620,211);
			setVisible(false);
			// With a null layout every component is placed by its setBounds rectangle.
			getContentPane().setLayout(null);
			infoLabel0.setBounds(new Rectangle(11, 11, 580, 15));
			infoLabel0.setText(AppSupport.messages.get("MOUNTTEXT0"));
			infoLabel1.setBounds(new Rectangle(11, 30, 580, 15));
			infoLabel1.setText(AppSupport.messages.get("MOUNTTEXT1"));
			// The user cannot type a path; it changes only through code, such as the browse
			// button's listener, which receives this dialog.
			pathField.setEditable(false);
			pathField.setText(originalPath);
			pathField.setBounds(new Rectangle(8, 60, 477, 19));
			browseButton.setBounds(new Rectangle(505, 60, 109, 23));
			browseButton.setText(AppSupport.messages.get("PARCOUR"));
			BrowseAction al = new BrowseAction(this,this);
			browseButton.addActionListener(al);
			reminderLabel.setText(AppSupport.messages.get("REMINDMOUNTXT"));
			reminderLabel.setBounds(new Rectangle(8, 90, 477, 19));
			noteArea.setText(originalNote);
			noteArea.setLineWrap(true);
			noteArea.setWrapStyleWord(true);
			noteArea.setBounds(new Rectangle(7, 118, 606, 40));
			okButton.setText(AppSupport.messages.get("OK"));
			okButton.addActionListener(new OkAction(this,this));
			buttonPanel.setBounds(5, 172, 620, 30);
			getContentPane().add(buttonPanel);
			buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(okButton);
			buttonPanel.add(Box.createHorizontalGlue());
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createHorizontalGlue());
			cancelButton.setText(AppSupport.messages.get("CANCEL"));
			cancelButton.addActionListener(new CancelAction(this,this));
			getContentPane().add(infoLabel0);
			getContentPane().add(infoLabel1);
			getContentPane().add(pathField);
			getContentPane().add(browseButton);
			getContentPane().add(reminderLabel);
			getContentPane().add(noteArea);
			getContentPane().add(buttonPanel);
			return;
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return;
		}
	}


	public MountDialog()
	{
		this(null, null,null);
	}


	/**
	 * Runs when the native peer is created, which is when the real insets become known. The packed
	 * flag keeps the resize and centring to the first call. Example: a 620x211 size with insets
	 * left=right=4, top=30, bottom=4 becomes 628x245.
	 */
	@Override
	public final void addNotify()
	{
		Dimension d = this.getSize();
		super.addNotify();
		if (packed)
		{
			return;
		}
		else
		{
			packed = true;
			Insets insets = this.getInsets();
			this.setSize(insets.left + insets.right + d.width,insets.top + insets.bottom + d.height);
			AppSupport.centerDialog(insets.left + insets.right + d.width,insets.top + insets.bottom + d.height,this);
			return;
		}
	}


	/**
	 * Because the dialog is modal, setVisible(true) does not return until confirm or cancel hides
	 * it. The result is null after a cancel or a window close.
	 */
	public final String showAndGetPath(boolean modal)
	{
		super.setVisible(true);
		return selectedPath;
	}


	/**
	 * Sets the change flags by comparing against the constructor's values; a null original counts
	 * as changed. If the path does not exist, it shows an error and clears selectedPath, but the
	 * dialog stays open and any flags already set stay true.
	 */
	public final void confirm()
	{
		selectedPath = pathField.getText();
		if (!selectedPath.equals(originalPath))
		{
			pathChanged = true;
		}
		noteText = noteArea.getText();
		if (!noteText.equals(originalNote))
		{
			noteChanged = true;
		}
		File f = new File(selectedPath);
		if (!f.exists())
		{
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "FILENF", fileName, "ERROR");
			selectedPath = null;
			return;
		}
		super.setVisible(false);
	}


	/**
	 * Resets both change flags, so callers that test only the flags see no change after a cancel.
	 */
	public final void cancel()
	{
		selectedPath = null;
		pathChanged = false;
		noteChanged = false;
		super.setVisible(false);
	}
}
