/*
 * Action listener that sets the owning QueryPanel's four field references to null and then calls
 * its clearFields(), so clearFields() already sees the null references.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearFieldsListener implements ActionListener {
   private QueryPanel owner;

   ClearFieldsListener(QueryPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      this.owner.firstField = null;
      this.owner.secondField = null;
      this.owner.thirdField = null;
      this.owner.fourthField = null;
      this.owner.clearFields();
   }
}
