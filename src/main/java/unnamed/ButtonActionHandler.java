package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.Serializable;

/**
 * The arrow button of a combo box opens or closes its list.
 */
final class ButtonActionHandler implements ActionListener, Serializable {
    private ComboBox owner;

    ButtonActionHandler(ComboBox owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        try {
            owner.setListDown(!owner.listDown);
        } catch (PropertyVetoException ignored) {}
        if (owner.listDown)
            owner.listBox.requestFocus();
    }
}
