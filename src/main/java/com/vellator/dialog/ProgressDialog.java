package com.vellator.dialog;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.Timer;

import unnamed.AppSupport;

/**
 * A notice of one or two messages that closes by itself after the given time.
 */
public final class ProgressDialog extends JDialog {

	/**
	 * @param key1 message key, formatted with arg1
	 * @param key2 second message key or null, formatted with arg2
	 * @param titleKey message key of the title
	 * @param millis time shown
	 * @param modal whether the caller waits until the notice closes
	 */
	public ProgressDialog(JFrame owner, String key1, String arg1, String key2, String arg2, String titleKey, int millis, boolean modal) {
		super(owner, titleKey.equals("PRODUCT") ? AppSupport.messages.getMessageWithArg(titleKey, AppSupport.version)
				: AppSupport.messages.getMessage(titleKey), modal);
		String text = AppSupport.messages.getMessageWithArg(key1, arg1);
		if (key2 != null)
			text = text + "\n" + AppSupport.messages.getMessageWithArg(key2, arg2);
		JTextArea area = new JTextArea(text, 3, 40);
		area.setEditable(false);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		area.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(area, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(owner);
		Timer timer = new Timer(millis, e -> dispose());
		timer.setRepeats(false);
		timer.start();
	}
}
