/*
 * Vetoes a proposed integer direction change on the owning ArrowButton when the switch rejects it,
 * by throwing a PropertyVetoException that carries the event and a message from the owner's
 * bundle.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;

final class DirectionVetoListener implements VetoableChangeListener, Serializable {
  private ArrowButton owner;

  DirectionVetoListener(ArrowButton owner) {
    this.owner = owner;
  }

  public final void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException {
    int proposedDirection = ((Integer) (e.getNewValue())).intValue();
    
    final boolean isOK;
    
    // only the four directions 0 to 3 are accepted
    switch (proposedDirection) {
      case 0:
      case 1:
      case 2:
      case 3:
        isOK = true;
        break;
      default:
        isOK = false;
        break;
    }
    
    // A rejected value such as 4 yields the InvalidDirection text with 4 appended directly after
    // it.
    if (!isOK)
      throw new PropertyVetoException(owner.bundle.getString("InvalidDirection") + proposedDirection, e);
  }
}
