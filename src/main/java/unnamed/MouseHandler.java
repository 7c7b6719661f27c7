package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.Serializable;

/**
 * A press on the text of a combo box that cannot be typed into opens or closes its list. Presses
 * on the list are left to the list.
 */
final class MouseHandler extends MouseAdapter implements Serializable {
    private ComboBox owner;

    MouseHandler(ComboBox owner) {
        this.owner = owner;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        if (e.getSource() == owner.textField && !owner.textField.isEditable() && owner.arrowButton.isEnabled()) {
            try {
                owner.setListDown(!owner.listDown);
            } catch (PropertyVetoException ignored) {}
        }
    }
}
