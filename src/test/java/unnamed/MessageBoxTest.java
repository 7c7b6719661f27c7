package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Locale;
import java.util.logging.Level;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** S4: message boxes through ButtonPanel, texts from /mes_us.txt and /mes_fr.txt. */
class MessageBoxTest {
    @TempDir
    static Path home;
    private static String realHome;

    @BeforeAll
    static void logToTemporaryHome() {
        realHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        AppSupport.initLogging(Level.WARNING);
    }

    @AfterAll
    static void restore() {
        System.setProperty("user.home", realHome);
        AppSupport.loadMessages(Locale.US);
        AppSupport.showDialogs = true;
    }

    @Test
    void messagesAreRecordedInEitherLanguage() throws Exception {
        AppSupport.showDialogs = false;
        AppSupport.loadMessages(Locale.US);
        AppSupport.showMessage(null, "PRODUCT", "MISFIELD", "Name", "ERROR");
        assertEquals("Please fill in the field Name.", AppSupport.lastMessage);
        AppSupport.logException(new Exception("lost"), "DATABASECONNECT", "jdbc:x", "test", "test", "detail");
        assertEquals("lost", AppSupport.lastMessage);
        AppSupport.loadMessages(Locale.FRENCH);
        assertEquals("french", AppSupport.languageName);
        AppSupport.showMessage(null, "PRODUCT", "MISFIELD", "Nom", "ERROR");
        assertEquals("Veuillez remplir le champ Nom.", AppSupport.lastMessage);
        assertEquals(new MessageBundle("/mes_us.txt").keySet(), new MessageBundle("/mes_fr.txt").keySet());
    }

    @Test
    void askQuestionShowsAButtonPanelAndGivesTheAnswer() throws Exception {
        AppSupport.loadMessages(Locale.US);
        String[] shown = new String[2];
        Thread clicker = new Thread(() -> {
            JDialog box = Dialogs.waitFor(JDialog.class, d -> Dialogs.find(d, AbstractButton.class, b -> b.getText().equals("Yes")) != null);
            shown[0] = box.getTitle();
            shown[1] = Dialogs.find(box, JTextArea.class, t -> true).getText();
            Dialogs.click(Dialogs.find(box, AbstractButton.class, b -> b.getText().equals("Yes")));
        });
        clicker.start();
        int answer = AppSupport.askQuestion(null, "PRODUCT", "ASKDELETE", "a.txt", null, "WARNING");
        clicker.join();
        assertEquals(AppSupport.YES_RESULT, answer);
        assertEquals("sqlDESKTOP 03.60", shown[0]);
        assertTrue(shown[1].contains("a.txt"), shown[1]);
    }

    @Test
    void aLongMessageIsShownWhole() throws Exception {
        AppSupport.loadMessages(Locale.US);
        AppSupport.showDialogs = true;
        boolean[] whole = new boolean[1];
        Thread closer = new Thread(() -> {
            JDialog box = Dialogs.waitFor(JDialog.class, d -> Dialogs.find(d, AbstractButton.class, b -> b.getText().equals("OK")) != null);
            JTextArea text = Dialogs.find(box, JTextArea.class, t -> true);
            Dialogs.onEdt(() -> whole[0] = text.getVisibleRect().height >= text.getHeight() && text.getHeight() >= text.getPreferredSize().height);
            Dialogs.click(Dialogs.find(box, AbstractButton.class, b -> b.getText().equals("OK")));
        });
        closer.start();
        AppSupport.showMessage(null, "PRODUCT", "DATABASECONNECT", "jdbc:postgresql://a-rather-long-host-name.example:5432/a_database_with_a_long_name?user=someone", "ERROR");
        closer.join();
        assertTrue(whole[0]);
    }
}
