package com.vellator.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import unnamed.AppSupport;

/**
 * A message of up to four lines (message keys) with an OK button.
 */
public final class ConfirmDialog extends JDialog {

	public ConfirmDialog(JFrame owner, String key1, String key2, String key3, String key4, String titleKey, int width, boolean modal) {
		super(owner, titleKey.equals("PRODUCT") ? AppSupport.messages.getMessageWithArg(titleKey, AppSupport.version)
				: AppSupport.messages.getMessage(titleKey), modal);
		StringBuilder text = new StringBuilder();
		for (String key : new String[] { key1, key2, key3, key4 }) {
			if (key != null && key.length() > 0)
				text.append(text.length() > 0 ? "\n" : "").append(AppSupport.messages.getMessage(key));
		}
		JTextArea area = new JTextArea(text.toString());
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		JButton ok = new JButton(AppSupport.messages.getMessage("OK"));
		ok.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(ok);
		getContentPane().add(area, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(width, 200);
		setLocationRelativeTo(owner);
	}
}
