package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes button action events to the matching handler on the owning panel.
 */
final class ButtonActionListener implements ActionListener {
    private ButtonPanel owner;
    /**
     * Creates a ButtonActionListener.
     * @param owner The ButtonPanel that we are listening for
     */
    ButtonActionListener(ButtonPanel owner) {
        this.owner = owner;
    }
    /**
     * Receives events for buttons. Determines which button was pushed
     * and calls the appropriate method.
     * @param event The action's event.
     */
    public final void actionPerformed(ActionEvent event) {
        // Sources are compared by identity against the owner's current button fields. Events from
        // any other source are ignored.
        Object source;
        if((source = event.getSource()) == owner.firstButton) {
            owner.onFirstButton();
        }
        else {
            if(source == owner.secondButton) {
                owner.onSecondButton();
            }
            else {
                if(source == owner.thirdButton) {
                    owner.onThirdButton();
                }
                else {
                    if(source == owner.fourthButton) {
                        owner.onFourthButton();
                    }
                }
            }
        }
    }
}
