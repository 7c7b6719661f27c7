package com.vellator.dialog;

import java.awt.BorderLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Progress window of the appearance loading: a bar advanced step by step and a line of text.
 */
public final class ConfigEditor extends JDialog {
	private final JProgressBar bar;
	private final JLabel text = new JLabel(" ");

	public ConfigEditor(JFrame owner, int steps) {
		super(owner, "sqlDESKTOP", false);
		bar = new JProgressBar(0, steps);
		getContentPane().add(bar, BorderLayout.CENTER);
		getContentPane().add(text, BorderLayout.SOUTH);
		setSize(300, 80);
		setLocationRelativeTo(owner);
	}

	/** Advances the bar by the given steps. */
	public void advance(int steps) {
		bar.setValue(bar.getValue() + steps);
	}

	/** Shows a text. */
	public void setMessage(String message) {
		text.setText(message);
	}
}
