package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.io.Serializable;

final class ComboItemListener implements ItemListener, Serializable {
private ComboBox owner;

ComboItemListener(ComboBox owner) {

        this.owner = owner;
}
/**
 * Copies the list selection into the text field, fires the action and closes the list.
 */
@Override
public final void itemStateChanged(ItemEvent itemEvent) {


        // The text field is filled before the action fires, so action listeners see the chosen
        // text.
        owner.textField.setText(owner.listBox.getSelectedItem());


        owner.fireAction();

        try {
                owner.setListDown(false);
        }
        catch (PropertyVetoException eat) {
                // If closing the list is vetoed, the list stays open, but the action has already
                // fired.
                return;     
        }
}
}
