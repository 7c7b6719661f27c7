package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import unnamed.AppSupport;

class PhoneDialogTest {

    private PhoneDialog dialog;
    private Thread shower;

    @BeforeEach
    void open() throws Exception {
        setUp();
        dialog = onEdt(() -> new PhoneDialog(null, true));
        shower = show(dialog, () -> dialog.setVisible(true));
    }

    private void type(String first, String last, String company) throws Exception {
        onEdt(() -> {
            ((JTextField) widget(dialog, "firstNameField")).setText(first);
            ((JTextField) widget(dialog, "lastNameField")).setText(last);
            ((JTextField) widget(dialog, "companyField")).setText(company);
            return null;
        });
    }

    @Test
    void okGivesTheNamesUpperCasedAndTheCompanyAsTyped() throws Exception {
        type(" jean ", "dupont ", "Acme sa");
        click(dialog.okButton);
        shower.join(5000);
        assertFalse(dialog.isShowing());
        assertFalse(dialog.cancelled);
        assertEquals("JEAN", dialog.firstName);
        assertEquals("DUPONT", dialog.lastName);
        assertEquals("Acme sa", dialog.company);
    }

    @Test
    void aMissingNameGivesMisfieldAndKeepsTheDialogOpen() throws Exception {
        type("jean", "", "");
        click(dialog.okButton);
        assertEquals(message("MISFIELD", AppSupport.messages.getMessage("LNAME")), AppSupport.lastMessage);
        assertTrue(dialog.isShowing());
        click(dialog.cancelButton);
        shower.join(5000);
        assertTrue(dialog.cancelled);
    }
}
