package com.vellator.dialog;

import java.awt.Button;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Path;

import javax.swing.JFrame;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.Dialogs;
import unnamed.WizardPanel;
import unnamed.sqldesktop;

/**
 * The program started in this JVM as a user starts it: a fresh home, the wizard finished with the
 * HSQL defaults for Anna Berg, the main window showing her home. Messages are shown as boxes.
 */
final class ProgramRun {
	private static String userHome;

	/** Starts the program in home and gives its main window. */
	static ContentView start(Path home) {
		userHome = System.getProperty("user.home");
		System.setProperty("user.home", home.toString());
		AppSupport.showDialogs = true;
		sqldesktop.main(new String[0]);
		finishWizard("Anna", "Berg", null);
		Dialogs.waitFor(JFrame.class, f -> f.getTitle().equals("sqlDESKTOP"));
		return StartupUtil.mainWindow;
	}

	/** Fills the names in the connection wizard and finishes it; user is typed as the database user when given. */
	static void finishWizard(String firstName, String lastName, String user) {
		DatabaseConnectionDialog wizard = Dialogs.waitFor(DatabaseConnectionDialog.class, d -> true);
		WizardPanel panel = Dialogs.find(wizard, WizardPanel.class, w -> true);
		Dialogs.onEdt(() -> {
			wizard.firstNameField.setText(firstName);
			wizard.lastNameField.setText(lastName);
			wizard.passwordField.setText("secret");
			for (Button b : new Button[] { panel.getNextButton(), panel.getNextButton() })
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
			if (user != null)
				wizard.userIdField.setText(user);
			Button b = panel.getFinishButton();
			b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		});
	}

	/** Closes the program's database and windows, without ending this JVM. */
	static void stop() {
		Dialogs.onEdt(() -> {
			AppSettings.connectionPool.getSharedSession().shutdown();
			for (Window window : Window.getWindows())
				window.dispose();
		});
		AppSupport.showDialogs = false;
		System.setProperty("user.home", userHome);
	}

	private ProgramRun() {
	}
}
