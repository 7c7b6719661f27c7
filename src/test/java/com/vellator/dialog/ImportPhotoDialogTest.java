package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.AppSupport;

class ImportPhotoDialogTest {

    @TempDir
    Path dir;

    private ImportPhotoDialog dialog;
    private Thread shower;
    private boolean[] confirmed = new boolean[1];
    private File photo;
    private File album;

    @BeforeEach
    void open() throws Exception {
        setUp();
        StartupUtil.userDataDir = dir.resolve("data").toString();
        StartupUtil.userSettings = new UserSettings();
        StartupUtil.userSettings.lastName = "Li";
        StartupUtil.userSettings.firstName = "Wu";
        photo = Files.createFile(dir.resolve("beach.jpg")).toFile();
        album = Files.createDirectory(dir.resolve("holidays")).toFile();
        dialog = onEdt(() -> new ImportPhotoDialog());
        shower = show(dialog, () -> confirmed[0] = dialog.showDialog(true));
    }

    private void ok() throws Exception {
        click(widget(dialog, "okButton"));
    }

    @Test
    void browsedSourcesMoveIntoTheChosenFolder() throws Exception {
        // the photo folder of the user, once: <data>/<name padded to 8>/photo
        String photoDir = dir.resolve("data/LiWuaaaa/photo").toString();
        assertEquals(photoDir, dialog.baseDir);
        assertEquals(photoDir, new File(dialog.moveDirPath.getText()).getParent());
        choose(widget(dialog, "browseImportButton"), photo, album);
        assertEquals(photo.getPath() + " # " + album.getPath() + " # ", dialog.sourcePaths.getText());

        click(widget(dialog, "moveToDirRadio"));
        assertTrue(dialog.moveDirPath.isEnabled() && dialog.moveBrowseButton.isEnabled());
        assertFalse(dialog.copyDirPath.isEnabled() || dialog.copyBrowseButton.isEnabled());
        File target = dir.resolve("album").toFile();
        choose(dialog.moveBrowseButton, target);
        ok();
        shower.join(5000);
        assertTrue(confirmed[0], AppSupport.lastMessage);
        assertEquals(dialog.sourcePaths.getText(), dialog.sourcePathText);
        assertEquals("holidays", dialog.albumName);
        assertTrue(dialog.copyMode && dialog.moveMode && !dialog.keepOnCd);
        assertEquals(target.getPath(), dialog.getTargetPath());
        assertTrue(target.isDirectory());
    }

    @Test
    void keepOnCdGivesTheLabelAndTheSourceFolder() throws Exception {
        click(widget(dialog, "keepOnCdRadio"));
        assertTrue(dialog.cdLabelField.isVisible() && dialog.cdLabel.isEnabled());
        onEdt(() -> {
            dialog.sourcePaths.setText(album + " # " + photo + " # ");
            dialog.cdLabelField.setText("Summer 2024");
            return null;
        });
        ok();
        shower.join(5000);
        assertTrue(confirmed[0], AppSupport.lastMessage);
        assertTrue(dialog.keepOnCd && !dialog.copyMode);
        assertEquals("Summer 2024", dialog.cdLabelValue);
        assertEquals(dir.toString(), dialog.getTargetPath());
    }

    @Test
    void aMissingSourceGivesFilenf() throws Exception {
        String missing = dir.resolve("gone.jpg").toString();
        onEdt(() -> { dialog.sourcePaths.setText(photo + " # " + missing + " # "); return null; });
        ok();
        assertEquals(message("FILENF", missing), AppSupport.lastMessage);
        assertTrue(dialog.isShowing());
        click(widget(dialog, "cancelButton"));
        shower.join(5000);
        assertFalse(confirmed[0]);
    }

    /**
     * On CD/DVD all sources must lie under one root of the file system. This system has the one
     * root "/", so sources cannot lie on different media here; a relative path lies under none.
     */
    @Test
    void aSourceOnNoMediumIsRefusedOnCd() throws Exception {
        String relative = Path.of("").toAbsolutePath().relativize(photo.toPath()).toString();
        click(widget(dialog, "keepOnCdRadio"));
        onEdt(() -> { dialog.sourcePaths.setText(album + " # " + relative); return null; });
        ok();
        assertEquals(message("PHOTONOTONREMOV", new File(relative).getParent()), AppSupport.lastMessage);
        assertTrue(dialog.isShowing());
        click(widget(dialog, "cancelButton"));
        shower.join(5000);
    }
}
