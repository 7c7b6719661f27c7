/*
 * Vetoes a change to an owner bean's integer current value when the owner's isValidValue rejects
 * it, by throwing a PropertyVetoException with a localized message.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.Serializable;

final class CurrentValueVetoListener implements VetoableChangeListener, Serializable {
	
private ValueBean owner;

CurrentValueVetoListener(ValueBean owner) {

	super();
	this.owner = owner;
}	

@Override
public final void vetoableChange(PropertyChangeEvent evt) throws java.beans.PropertyVetoException {

	int candidate = ((Integer) evt.getNewValue()).intValue();

	// The message is the localized text followed directly by the rejected number.
	if (!owner.isValidValue(candidate)) {
		throw new PropertyVetoException((owner.messages.getString("InvalidCurrentValue")) + candidate, evt);	
	}	
}
}
