package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppSupport;

class MountDialogTest {

    @TempDir
    Path dir;

    private String[] result = new String[1];
    private Thread shower;

    private MountDialog open(String path) throws Exception {
        setUp();
        MountDialog dialog = onEdt(() -> new MountDialog(null, path, "on the blue disk"));
        shower = show(dialog, () -> result[0] = dialog.showAndGetPath(true));
        return dialog;
    }

    @Test
    void browseAndOkGiveTheNewPathAndComment() throws Exception {
        File moved = Files.createFile(dir.resolve("moved.pdf")).toFile();
        MountDialog dialog = open(dir.resolve("report.pdf").toString());
        choose(widget(dialog, "browseButton"), moved);
        assertEquals(moved.getPath(), dialog.pathField.getText());
        onEdt(() -> { ((JTextArea) widget(dialog, "noteArea")).setText("on the red disk"); return null; });
        click(widget(dialog, "okButton"));
        shower.join(5000);
        assertEquals(moved.getPath(), result[0]);
        assertTrue(dialog.pathChanged);
        assertTrue(dialog.noteChanged);
        assertEquals("on the red disk", dialog.noteText);
    }

    @Test
    void aMissingFileGivesFilenfAndCancelGivesNull() throws Exception {
        MountDialog dialog = open(dir.resolve("gone.pdf").toString());
        click(widget(dialog, "okButton"));
        assertEquals(message("FILENF", "gone.pdf"), AppSupport.lastMessage);
        assertTrue(dialog.isShowing());
        click(widget(dialog, "cancelButton"));
        shower.join(5000);
        assertNull(result[0]);
        assertFalse(dialog.pathChanged);
    }
}
