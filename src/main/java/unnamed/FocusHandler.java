package unnamed;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.beans.PropertyVetoException;
import java.io.Serializable;

/**
 * Closes the list of a combo box when the focus leaves the combo box for another component.
 */
final class FocusHandler extends FocusAdapter implements Serializable {
    private ComboBox owner;

    FocusHandler(ComboBox owner) {
        this.owner = owner;
    }

    @Override
    public final void focusLost(FocusEvent e) {
        Component other = e.getOppositeComponent();
        if (e.isTemporary() || other == owner || other == owner.listBox || other == owner.textField || other == owner.arrowButton)
            return;
        try {
            owner.setListDown(false);
        } catch (PropertyVetoException ignored) {}
    }
}
