/*
 * Integer input field whose value must lie between a minimum and a maximum, with a default range
 * of 0 to 10 and an increment of 1. The minimum and maximum setters and addNotify size the column
 * count to the longer decimal form of the two bounds. Input counts as valid only when the whole
 * text parses as an int within the inclusive range.
 */
package unnamed;

import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.io.Serializable;

/**
 * Numeric input element
 */
public final class BoundedIntegerField extends ValueBean implements Serializable
{
    /**
     * Both supports are created before the constructor body runs and start with no listeners, so
     * the increment events fired there reach no one.
     */
    private java.beans.VetoableChangeSupport vetoSupport = new java.beans.VetoableChangeSupport(this);
    private java.beans.PropertyChangeSupport changeSupport = new java.beans.PropertyChangeSupport(this);

    public BoundedIntegerField()
    {
        try
        {
            // set the increment to 1, firing the vetoable and bound change events
            int newValue = 1;
            BoundedIntegerField bean = this;
			if (bean.increment != newValue) {
				Object oldIncrement = new Integer(bean.increment);
				Object newIncrement = new Integer(newValue);
				bean.vetoSupport.fireVetoableChange("increment", oldIncrement, newIncrement);
				bean.increment = newValue;
				bean.changeSupport.firePropertyChange("increment", oldIncrement, newIncrement);
			}
        }
        catch(PropertyVetoException ignored) { }
        minimum = 0;
        maximum = 10;
    }

    @Override
    public final void setMinimum(int newMinimum)
    throws PropertyVetoException
    {
        super.setMinimum(newMinimum);
        // Only when autoColumns is set; addNotify recomputes the width whatever the flag. Example:
        // minimum -5 and maximum 100 give lengths 2 and 3, so columns is 3, because the minus sign
        // counts.
        if(autoColumns)
        {
            columns = Math.max(Integer.toString(minimum).length(), Integer.toString(maximum).length());
        }
    }

    @Override
    public final void setMaximum(int newMaximum)
    throws PropertyVetoException
    {
        super.setMaximum(newMaximum);
        if(autoColumns)
        {
            columns = Math.max(Integer.toString(minimum).length(), Integer.toString(maximum).length());
        }
    }

    @Override
    public final String getValueText()
    {
        return Integer.toString(value);
    }

    @Override
    public final void addNotify()
    {
        columns = Math.max(Integer.toString(minimum).length(), Integer.toString(maximum).length());
        Integer.toString(value);
        super.addNotify();
        // Runs after super.addNotify, so the field is marked unchanged once it is shown.
        this.setChanged(false);
    }

    @Override
    public final synchronized void addPropertyChangeListener(PropertyChangeListener listener)
    {
        // Each listener goes to both the superclass support and this class's support, so it gets
        // the events of both; removal undoes both registrations.
        super.addPropertyChangeListener(listener);
        changeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public final synchronized void removePropertyChangeListener(PropertyChangeListener listener)
    {
        super.removePropertyChangeListener(listener);
        changeSupport.removePropertyChangeListener(listener);
    }

    @Override
    protected final boolean isInputValid()
    {
        boolean valid = false;
        try
        {
        	String text = this.textField.getText();
        	Integer number;
// new Integer throws on null, empty, blank-padded or non-numeric text; the catch turns that into
// false. With range 0..10, "7" is valid, but "12" and " 7" are not.
if(
             (number = new Integer(text)).intValue() >= 
            minimum && number.intValue() <= maximum
)
            {
                valid = true;
            }
        }
        catch(Exception exception) { }
        return valid;
    }
}
