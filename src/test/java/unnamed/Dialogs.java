package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Finds and drives the program's windows from a test thread. */
public final class Dialogs {

    /** Waits up to 20 s for a showing window of that class. */
    public static <T extends Window> T waitFor(Class<T> type, Predicate<T> test) {
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w)))
                    return type.cast(w);
            pause(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The first component of that class inside the container that passes the test, or null. */
    public static <T extends Component> T find(Container container, Class<T> type, Predicate<T> test) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c)))
                return type.cast(c);
            if (c instanceof Container) {
                T inner = find((Container) c, type, test);
                if (inner != null)
                    return inner;
            }
        }
        return null;
    }

    /** The components of that class inside the container, in order. */
    public static <T extends Component> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(all((Container) c, type));
        }
        return found;
    }

    /** The text of the last message box answered by answerLater. */
    public static volatile String answered;

    /** Clicks the button of that label on the next message box shown, from another thread. */
    public static Thread answerLater(String label) {
        Thread answer = new Thread(() -> {
            JDialog box = waitFor(JDialog.class, d -> find(d, AbstractButton.class, b -> label.equals(b.getText())) != null);
            JTextArea text = find(box, JTextArea.class, t -> true);
            answered = text == null ? null : text.getText();
            click(find(box, AbstractButton.class, b -> label.equals(b.getText())));
        });
        answer.start();
        return answer;
    }

    public static void click(AbstractButton button) {
        onEdt(button::doClick);
    }

    public static void onEdt(Runnable action) {
        try {
            SwingUtilities.invokeAndWait(action);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
