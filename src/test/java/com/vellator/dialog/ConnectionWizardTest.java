package com.vellator.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.DatabaseType;
import unnamed.Dialogs;
import unnamed.WizardPanel;

/** S2: the connection wizard of checkInstallation, driven by code. */
class ConnectionWizardTest {
    @TempDir
    static Path home;
    private static String realHome;
    private static Locale realLocale;

    @BeforeAll
    static void firstStart() {
        realHome = System.getProperty("user.home");
        realLocale = Locale.getDefault();
        System.setProperty("user.home", home.toString());
        Locale.setDefault(Locale.US);
        StartupUtil.initLookAndFeel(false);
        new StartupUtil(new JFrame());
        AppSupport.showDialogs = false;
    }

    @AfterAll
    static void restore() {
        System.setProperty("user.home", realHome);
        Locale.setDefault(realLocale);
        AppSupport.showDialogs = true;
    }

    /** Runs checkInstallation while the steps drive its wizard. */
    private static boolean wizard(Consumer<DatabaseConnectionDialog> steps) throws Exception {
        boolean[] result = new boolean[1];
        Thread check = new Thread(() -> result[0] = StartupUtil.checkInstallation());
        check.start();
        DatabaseConnectionDialog dialog = Dialogs.waitFor(DatabaseConnectionDialog.class, d -> true);
        try {
            steps.accept(dialog);
        } finally {
            check.join(20000);
            Dialogs.onEdt(dialog::dispose);
        }
        assertFalse(check.isAlive());
        return result[0];
    }

    private static void press(DatabaseConnectionDialog dialog, Function<WizardPanel, Button> which) {
        Button button = which.apply(Dialogs.find(dialog, WizardPanel.class, w -> true));
        Dialogs.onEdt(() -> button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getLabel())));
    }

    @Test
    void fieldChecksThenFinishSavesAndTheNextStartShowsTheValues() throws Exception {
        assertTrue(wizard(d -> {
            press(d, WizardPanel::getNextButton);
            assertEquals("Please fill in the field Password.", AppSupport.lastMessage);
            Dialogs.onEdt(() -> {
                d.firstNameField.setText("John");
                d.lastNameField.setText("Smith");
                d.passwordField.setText("a b");
            });
            press(d, WizardPanel::getNextButton);
            press(d, WizardPanel::getNextButton);
            press(d, WizardPanel::getFinishButton);
            assertEquals("The password may not contain blanks.", AppSupport.lastMessage);
            Dialogs.onEdt(() -> {
                d.passwordField.setText("secret");
                d.userIdField.setText("bob");
            });
            // the HSQL question: Yes puts the defaults back, as its text says
            Dialogs.answerLater("Yes");
            press(d, WizardPanel::getFinishButton);
        }));
        assertTrue(Dialogs.answered.endsWith("Put the defaults back?"), Dialogs.answered);
        String data = StartupUtil.userDataDir;
        assertTrue(new File(data, "connex.dat").isFile() && new File(data, "user.dat").isFile());
        assertEquals("JOHN", StartupUtil.userSettings.firstName);
        ConnectionSettings saved = new ConnectionSettings();
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(data, "connex.dat")))) {
            saved.read(in);
        }
        assertEquals("sa", saved.user);
        assertEquals(DatabaseType.HSQL, AppSettings.getConnectionKey());

        assertFalse(wizard(d -> {
            assertEquals("JOHN", d.firstNameField.getText());
            assertEquals("jdbc:hsqldb:file:" + data + File.separator + "hsql" + File.separator + "hsqloff", d.urlField.getText());
            press(d, WizardPanel::getCancelButton);
        }));
    }
}
