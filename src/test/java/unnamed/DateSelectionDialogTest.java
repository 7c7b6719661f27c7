package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.Locale;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

import com.vellator.fnct.DateSelectionDialog;

class DateSelectionDialogTest {

    @Test
    void picksMonthYearAndDayAndReturnsTheDate() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            run();
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static void run() throws Exception {
        AppSupport.loadMessages(Locale.US);
        AppSupport.screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        DateSelectionDialog[] dialog = new DateSelectionDialog[1];
        EventQueue.invokeAndWait(() -> dialog[0] = new DateSelectionDialog(null, new Date(124, 0, 31)));
        Date[] result = new Date[1];
        Thread shower = new Thread(() -> result[0] = dialog[0].showAndGetDate());
        shower.start();
        for (int i = 0; i < 250 && !dialog[0].isShowing(); i++)
            Thread.sleep(20);
        CalendarPanel calendar = (CalendarPanel) dialog[0].getContentPane().getComponent(0);

        pick(calendar.monthBox, 1);    // 31 January 2024 becomes 29 February 2024
        pick(calendar.yearBox, 2025);  // and then 28 February 2025
        assertEquals(new Date(125, 1, 28), calendar.selectedDate);

        // 1 February 2025 is a Saturday, so with weeks from Sunday the 14th is in row 2, column 5;
        // the 250x200 panel has cells of 31x21 below a header of 40 and the row of day names
        click(calendar, 16 + 5 * 31 + 15, 40 + 21 + 2 * 21 + 10);
        EventQueue.invokeAndWait(() -> button(dialog[0].getContentPane()).doClick());
        shower.join(5000);
        assertEquals(new Date(125, 1, 14), result[0]);
        dialog[0].dispose();
    }

    /** opens the list with the arrow button and clicks the row of the index */
    private static void pick(ComboBox box, int index) throws Exception {
        click(box.arrowButton, 5, 5);
        int[] y = {0};
        EventQueue.invokeAndWait(() -> {
            while (y[0] < box.listBox.getHeight() && box.listBox.indexAt(y[0]) != index)
                y[0]++;
        });
        click(box.listBox, 5, y[0] + 2);
        assertEquals(index, box.getSelectedIndex());
        assertEquals(false, box.listDown);
    }

    private static void click(Component c, int x, int y) throws Exception {
        EventQueue.invokeAndWait(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
                c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
        });
    }

    private static JButton button(Container container) {
        for (Component c : container.getComponents()) {
            JButton b = c instanceof JButton ? (JButton) c : c instanceof Container ? button((Container) c) : null;
            if (b != null)
                return b;
        }
        return null;
    }
}
