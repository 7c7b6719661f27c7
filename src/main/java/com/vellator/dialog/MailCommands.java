package com.vellator.dialog;

import javax.swing.JMenu;

import unnamed.AppSupport;

/**
 * The mail commands of the main window: its Mail menu and the mail items of the tile popup menu.
 */
final class MailCommands {
	private MailCommands() {
	}

	/** The Mail menu of the menu bar. */
	static JMenu menu(ContentView view) {
		JMenu mail = new JMenu(AppSupport.messages.getMessage("MENUMAIL"));
		mail.setFont(AppSupport.menuFont);
		return mail;
	}

	/** Adds the mail items to the tile popup menu of view. */
	static void popup(ContentView view) {
	}
}
