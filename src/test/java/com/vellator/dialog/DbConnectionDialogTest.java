package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppSupport;
import unnamed.DatabaseType;
import unnamed.HeaderCodec;

class DbConnectionDialogTest {

    @TempDir
    Path dir;

    private DbConnectionDialog dialog;
    private Thread shower;

    @BeforeEach
    void open() throws Exception {
        setUp();
        ConnectionSettings current = new ConnectionSettings();
        current.driver = "org.postgresql.Driver";
        current.url = "jdbc:postgresql://localhost/sqldesktop";
        current.user = "sqldesktop";
        current.password = HeaderCodec.encode("secret");
        current.dbType = DatabaseType.POSTGRESQL;
        dialog = onEdt(() -> new DbConnectionDialog(null, current));
        shower = show(dialog, () -> dialog.setVisible(true));
    }

    @Test
    void okWritesTheEnteredSettingsToConnexDatInTheChosenFolder() throws Exception {
        onEdt(() -> {
            ((JTextField) widget(dialog, "userField")).setText("service");
            ((JTextField) widget(dialog, "timeoutField")).setText("45");
            return null;
        });
        click(widget(dialog, "mysqlRadio"));
        choose(dialog.browseButton, dir.toFile());
        assertEquals(dir.toString(), dialog.saveDirField.getText());
        click(dialog.okButton);
        shower.join(5000);
        assertFalse(dialog.isShowing());

        ConnectionSettings saved = new ConnectionSettings();
        try (DataInputStream in = new DataInputStream(new FileInputStream(new File(dir.toFile(), "connex.dat")))) {
            saved.read(in);
        }
        assertEquals("org.postgresql.Driver", saved.driver);
        assertEquals("jdbc:postgresql://localhost/sqldesktop", saved.url);
        assertEquals("service", saved.user);
        assertEquals("secret", HeaderCodec.decode(saved.password));
        assertEquals(DatabaseType.MYSQL, saved.dbType);
        assertEquals(45, saved.queryTimeout);
    }

    @Test
    void noFolderGivesMisfield() throws Exception {
        click(dialog.okButton);
        assertEquals(message("MISFIELD", AppSupport.messages.getMessage("SAVEDIR")), AppSupport.lastMessage);
        assertTrue(dialog.isShowing());
        click(dialog.cancelButton);
        shower.join(5000);
        assertFalse(dialog.isShowing());
    }
}
