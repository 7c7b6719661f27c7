package com.vellator.dialog;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Window;
import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;

import unnamed.AppSupport;

/** Drives the modal dialogs under test as a user would: shows them, fills fields, clicks. */
final class DialogDriver {

    /** Messages are recorded in AppSupport.lastMessage instead of shown; fonts as at the start. */
    static void setUp() {
        AppSupport.defaultFont = new Font("Dialog", 1, 12);
        AppSupport.boldFont = new Font("DialogInput", 0, 12);
        AppSupport.smallFont = new Font("Dialog", 0, 10);
        AppSupport.showDialogs = false;
        AppSupport.loadMessages(Locale.US);
        AppSupport.screenSize = new Dimension(1024, 768);
        AppSupport.lastMessage = null;
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        EventQueue.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null)
            throw failure[0];
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /** Runs the blocking show call on its own thread and waits until the window is up. */
    static Thread show(Window window, Runnable showCall) throws Exception {
        Thread shower = new Thread(showCall);
        shower.start();
        for (int i = 0; i < 250 && !window.isShowing(); i++)
            Thread.sleep(20);
        return shower;
    }

    static void click(AbstractButton button) throws Exception {
        EventQueue.invokeAndWait(button::doClick);
    }

    /** Clicks a browse button and picks the files in the file chooser it opens. */
    static void choose(AbstractButton browse, File... files) throws Exception {
        EventQueue.invokeLater(browse::doClick);
        JFileChooser chooser = null;
        for (int i = 0; i < 250 && chooser == null; i++) {
            Thread.sleep(20);
            for (Window w : Window.getWindows())
                if (w.isShowing() && w instanceof JDialog) {
                    java.awt.Container pane = ((JDialog) w).getContentPane();
                    if (pane.getComponentCount() > 0 && pane.getComponent(0) instanceof JFileChooser)
                        chooser = (JFileChooser) pane.getComponent(0);
                }
        }
        JFileChooser c = chooser;
        EventQueue.invokeAndWait(() -> {
            if (files.length > 1)
                c.setSelectedFiles(files);
            else
                c.setSelectedFile(files[0]);
            c.approveSelection();
        });
        EventQueue.invokeAndWait(() -> { });
    }

    /** A widget of the dialog, by its field name. */
    @SuppressWarnings("unchecked")
    static <T> T widget(Object dialog, String name) throws Exception {
        java.lang.reflect.Field f = dialog.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(dialog);
    }

    /** Types into the dialog's text fields: a field's name, then its text, for each. */
    static void type(Object dialog, String... fieldsAndTexts) throws Exception {
        onEdt(() -> {
            for (int i = 0; i < fieldsAndTexts.length; i += 2)
                ((javax.swing.text.JTextComponent) widget(dialog, fieldsAndTexts[i])).setText(fieldsAndTexts[i + 1]);
            return null;
        });
    }

    /** The text showMessage records for a message key with one value. */
    static String message(String key, String value) {
        return AppSupport.messages.getMessageWithArg(key, value);
    }

    private DialogDriver() {
    }
}
