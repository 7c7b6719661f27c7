package com.vellator.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * Lets the user pick one element of the given types among those of the open document that the
 * user has an access right to (ACCESRIGHT of the user's name and first name).
 */
public final class ImportItemChooserDialog extends JDialog {
	/** the document manager the element is chosen from */
	public DocumentManager e;

	private final Vector<String> keys = new Vector<>();
	private final JList<String> list;
	private ImportItem chosen;

	public ImportItemChooserDialog(JFrame owner, String types, String firstName, String lastName) {
		super(owner, AppSupport.messages.getMessageWithArg("PRODUCT", AppSupport.version), true);
		e = StartupUtil.documentManager;
		Vector<String> names = new Vector<>();
		DatastoreConnection connection = e.currentConnection;
		String prefix = connection.getPrefix();
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT T.PRIMKEY, T.NAME, T.TYPE FROM " + prefix + "TELEM T, " + prefix
				+ "ACCESRIGHT A WHERE A.ELEMKEY = T.PRIMKEY AND A.NAME = ? AND A.FIRSTNAME = ? ORDER BY T.NAME")) {
			st.setString(1, lastName);
			st.setString(2, firstName);
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next()) {
					if (types.indexOf(rs.getString(3).trim()) >= 0) {
						keys.add(rs.getString(1).trim());
						names.add(rs.getString(2).trim());
					}
				}
			}
		} catch (Exception ex) {
			AppSupport.logException(ex, "FILLER", "TELEM", "ImportItemChooserDialog", "list", "query");
		}
		list = new JList<>(names);
		JButton ok = new JButton(AppSupport.messages.getMessage("OK"));
		JButton cancel = new JButton(AppSupport.messages.getMessage("CANCEL"));
		ok.addActionListener(event -> choose());
		cancel.addActionListener(event -> dispose());
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(400, 300);
		setLocationRelativeTo(owner);
	}

	private void choose() {
		int index = list.getSelectedIndex();
		if (index >= 0) {
			try {
				chosen = new ImportItem(keys.elementAt(index), false, null, e.currentConnection);
			} catch (DaoException ex) {
				AppSupport.logger.logp(Level.SEVERE, "ImportItemChooserDialog", "choose", "read element error", ex);
			}
		}
		dispose();
	}

	/** Shows the dialog and gives the element chosen, or null. */
	public ImportItem pickElement() {
		setVisible(true);
		return chosen;
	}
}
