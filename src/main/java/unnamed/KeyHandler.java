package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.io.Serializable;

/**
 * Enter or Escape in the open list of a combo box closes the list. The list moves its selection
 * itself.
 */
final class KeyHandler extends KeyAdapter implements Serializable {
    private ComboBox owner;

    KeyHandler(ComboBox owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            try {
                owner.setListDown(false);
            } catch (PropertyVetoException ignored) {}
        }
    }
}
