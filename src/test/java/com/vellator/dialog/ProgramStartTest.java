package com.vellator.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppSettings;
import unnamed.DatastoreConnection;
import unnamed.Dialogs;
import unnamed.sqldesktop;

/**
 * S1 and S3: the program, run in its own JVM with a fresh home, shows the wizard, connects with the
 * HSQL defaults, shows the user's home in its frame, and closing the frame shuts HSQLDB down and
 * ends the process. A second start of the same user shows the same home, with what was added to it.
 */
class ProgramStartTest {
    @TempDir
    Path home;

    @Test
    void firstStartMakesTheUsersHomeAndTheNextStartShowsIt() throws Exception {
        List<String> first = start("Letters"), second = start("");
        Path data = home.resolve("sqldesktop");
        assertTrue(Files.isRegularFile(data.resolve("system/emptydata/hsql/hsqloff.script")));
        assertTrue(Files.isRegularFile(data.resolve("connex.dat")));
        Properties database = new Properties();
        try (FileInputStream in = new FileInputStream(data.resolve("hsql/hsqloff.properties").toFile())) {
            database.load(in);
        }
        assertEquals("no", database.getProperty("modified"));
        // connected, home key, key of the level shown, its tiles
        assertEquals(List.of("connected", first.get(1), first.get(1), "JOHN SMITH", ""), first);
        assertEquals(List.of("connected", first.get(1), first.get(1), "JOHN SMITH", "Letters"), second);
    }

    @Test
    void aRefusedUserEndsTheProgramWithHsqlShutDown() throws Exception {
        run("-Duser=bob");
        Path data = home.resolve("sqldesktop/hsql");
        assertTrue(Files.readString(data.resolve("hsqloff.properties")).contains("modified=no"));
        assertFalse(Files.exists(data.resolve("hsqloff.log")));
    }

    /** Runs the program; its main notes the frame's state and adds a folder of that name to the home. */
    private List<String> start(String folder) throws Exception {
        run("-Dfolder=" + folder);
        return Files.readAllLines(home.resolve("frame.txt"));
    }

    private void run(String option) throws Exception {
        Process program = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-Duser.home=" + home,
                "-Duser.language=en", "-Duser.country=US", option, "-cp", System.getProperty("java.class.path"), ProgramStartTest.class.getName())
                .inheritIO().start();
        assertTrue(program.waitFor(120, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
    }

    /** In the program's JVM: starts it, finishes the wizard, notes the frame's state and closes it. */
    public static void main(String[] args) throws Exception {
        sqldesktop.main(args);
        String user = System.getProperty("user");
        if (user != null) {
            // the user is kept against the HSQL question, refused by the database, and the message closed
            Dialogs.answerLater("No");
            Dialogs.answerLater("OK");
        }
        ProgramRun.finishWizard("John", "Smith", user);
        JFrame frame = Dialogs.waitFor(JFrame.class, f -> f.getTitle().equals("sqlDESKTOP"));
        DatastoreConnection connection = AppSettings.connectionPool.getSharedSession();
        ImportItem home = StartupUtil.rootElement;
        StringBuilder tiles = new StringBuilder();
        for (ImportItem tile : StartupUtil.mainWindow.currentLevel.items)
            tiles.append(tile.getName());
        Files.write(Path.of(System.getProperty("user.home"), "frame.txt"), List.of(connection.getDatastore().isConnected() ? "connected" : "not connected",
                home.getKey(), StartupUtil.mainWindow.currentLevel.element.getKey(), home.getName(), tiles.toString()));
        if (!System.getProperty("folder").isEmpty())
            new ImportItem("m", System.getProperty("folder"), null, home, connection);
        Dialogs.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        Thread.sleep(20000);
        System.exit(3);
    }
}
