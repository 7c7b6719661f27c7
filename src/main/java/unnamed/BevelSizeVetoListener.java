/*
 * Vetoes a proposed integer property change when the owning BevelSettings rejects it through
 * isValidSize, reporting the bundle's InvalidBevelSize text followed by the rejected value.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;

final class BevelSizeVetoListener implements VetoableChangeListener, Serializable {
  private BevelSettings owner;

  BevelSizeVetoListener(BevelSettings owner) {
    this.owner = owner;
  }

  public final void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
    // The new value must be an Integer; a null value fails the unboxing with NullPointerException.
    int proposedSize = ((Integer) (e.getNewValue())).intValue();
    
    if (!owner.isValidSize(proposedSize))
      throw new PropertyVetoException(owner.bundle.getString("InvalidBevelSize") + proposedSize, e);
  }
}
