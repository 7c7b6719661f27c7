package unnamed;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeSupport;
import java.util.ResourceBundle;

/**
 * Base of the value input fields: a text field showing a value between a minimum and a maximum.
 * Subclasses give the text of the value and check the typed input.
 */
public abstract class ValueBean extends Panel {
    protected TextField textField = new TextField();
    protected int value = 0;
    protected int minimum = 0;
    protected int maximum = 0;
    protected int increment = 0;
    /** width of the text field in characters */
    protected int columns = 0;
    /** the columns follow the bounds */
    protected boolean autoColumns = true;
    private boolean changed = false;
    /** texts of the veto messages */
    ResourceBundle messages = ResourceBundle.getBundle("symantec.itools.resources.ResBundle");
    private VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);

    protected ValueBean() {
        super.setLayout(new BorderLayout());
        add(textField, BorderLayout.CENTER);
        vetoSupport.addVetoableChangeListener("value", new CurrentValueVetoListener(this));
    }

    public void setMinimum(int minimum) throws PropertyVetoException {
        int old = this.minimum;
        this.minimum = minimum;
        firePropertyChange("minimum", old, minimum);
    }

    public void setMaximum(int maximum) throws PropertyVetoException {
        int old = this.maximum;
        this.maximum = maximum;
        firePropertyChange("maximum", old, maximum);
    }

    /**
     * Sets the value; a value outside the bounds is vetoed.
     */
    public final void setValue(int value) throws PropertyVetoException {
        vetoSupport.fireVetoableChange("value", Integer.valueOf(this.value), Integer.valueOf(value));
        int old = this.value;
        this.value = value;
        textField.setText(getValueText());
        setChanged(true);
        firePropertyChange("value", old, value);
    }

    public abstract String getValueText();

    /**
     * Whether the text typed into the field is a valid value.
     */
    protected abstract boolean isInputValid();

    public final void setChanged(boolean changed) {
        this.changed = changed;
    }

    /** both bounds are inclusive */
    final boolean isValidValue(int value) {
        return value >= minimum && value <= maximum;
    }

    public void addNotify() {
        textField.setColumns(columns);
        textField.setText(getValueText());
        super.addNotify();
    }
}
