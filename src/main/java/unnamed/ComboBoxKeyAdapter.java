package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.Serializable;

/**
 * Key event handler for combo box
 */
final class ComboBoxKeyAdapter extends KeyAdapter implements Serializable
{
   /**
    * Both handlers dereference the owner, so it must be non-null.
    */
   private ComboBox owner;

   /**
    * Key event adapter constructor
    *
    * @param aOwner owner combo box
    */
   ComboBoxKeyAdapter(ComboBox aOwner)
   {
      super();
      owner = aOwner;
   }

   /**
    * Reads the text field's content; the value is not used
    *
    * @param e key event
    */
   @Override
   public final void keyPressed(KeyEvent e)
   {
      owner.textField.getText();
   }

   /**
    * Calls auto-complete after each released key
    *
    * @param e key event
    */
   @Override
   public final void keyReleased(KeyEvent e)
   {
      // Completion runs on release, after the key's character has reached the text field.
      owner.autoComplete();
   }
}
