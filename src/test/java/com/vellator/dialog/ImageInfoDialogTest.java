package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class ImageInfoDialogTest {

    @Test
    void showsTheTagsUnderTheirHeadersAndOkCloses() throws Exception {
        setUp();
        ImageInfoDialog dialog = onEdt(() -> new ImageInfoDialog());
        dialog.tableModel.addRow(new Object[] {"Make", "Canon"});
        dialog.tableModel.addRow(new Object[] {"Image width", "640"});
        Thread shower = show(dialog, () -> dialog.setVisible(true));
        assertTrue(dialog.isShowing());
        assertEquals("Tag", dialog.infoTable.getColumnName(0));
        assertEquals("Value", dialog.infoTable.getColumnName(1));
        assertEquals(270, dialog.infoTable.getColumn("Tag").getPreferredWidth());
        assertEquals(2, dialog.infoTable.getRowCount());
        assertEquals("Canon", dialog.infoTable.getValueAt(0, 1));
        assertEquals("Image width", dialog.infoTable.getValueAt(1, 0));
        JButton ok = (JButton) onEdt(() -> ((java.awt.Container) dialog.getContentPane().getComponent(1))
                .getComponent(1));
        click(ok);
        shower.join(5000);
        assertFalse(dialog.isShowing());
    }
}
