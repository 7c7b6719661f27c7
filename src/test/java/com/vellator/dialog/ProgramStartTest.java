package com.vellator.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppSettings;
import unnamed.Dialogs;
import unnamed.WizardPanel;
import unnamed.sqldesktop;

/**
 * S1 and S3: the program, run in its own JVM with a fresh home, shows the wizard, connects with the
 * HSQL defaults, shows its frame, and closing the frame shuts HSQLDB down and ends the process.
 */
class ProgramStartTest {
    @TempDir
    Path home;

    @Test
    void firstStartMakesTheDatabaseConnectsAndClosingShutsItDown() throws Exception {
        Process program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Duser.home=" + home,
                "-Duser.language=en", "-Duser.country=US", "-cp", System.getProperty("java.class.path"), ProgramStartTest.class.getName())
                .inheritIO().start();
        assertTrue(program.waitFor(120, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
        Path data = home.resolve("sqldesktop");
        assertTrue(Files.isRegularFile(data.resolve("system/emptydata/hsql/hsqloff.script")));
        assertTrue(Files.isRegularFile(data.resolve("connex.dat")));
        assertEquals("connected", Files.readString(home.resolve("frame.txt")));
        Properties database = new Properties();
        try (FileInputStream in = new FileInputStream(data.resolve("hsql/hsqloff.properties").toFile())) {
            database.load(in);
        }
        assertEquals("no", database.getProperty("modified"));
    }

    /** In the program's JVM: starts it, finishes the wizard, notes the frame's state and closes it. */
    public static void main(String[] args) throws Exception {
        sqldesktop.main(args);
        DatabaseConnectionDialog wizard = Dialogs.waitFor(DatabaseConnectionDialog.class, d -> true);
        WizardPanel panel = Dialogs.find(wizard, WizardPanel.class, w -> true);
        Dialogs.onEdt(() -> {
            wizard.firstNameField.setText("John");
            wizard.lastNameField.setText("Smith");
            wizard.passwordField.setText("secret");
            for (Button b : new Button[] { panel.getNextButton(), panel.getNextButton(), panel.getFinishButton() })
                b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
        });
        JFrame frame = Dialogs.waitFor(JFrame.class, f -> f.getTitle().equals("sqlDESKTOP"));
        boolean connected = AppSettings.connectionPool.getSharedSession().getDatastore().isConnected();
        Files.writeString(Path.of(System.getProperty("user.home"), "frame.txt"), connected ? "connected" : "not connected");
        Dialogs.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(20000);
        System.exit(3);
    }
}
