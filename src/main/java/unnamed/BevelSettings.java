package unnamed;

import java.beans.PropertyVetoException;
import java.beans.VetoableChangeSupport;
import java.util.ResourceBundle;

/**
 * Bevel size of a border; a negative size is vetoed.
 */
public final class BevelSettings {
    /** texts of the veto messages */
    ResourceBundle bundle = ResourceBundle.getBundle("symantec.itools.resources.ResBundle");
    private int bevelSize = 0;
    private VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);

    public BevelSettings() {
        vetoSupport.addVetoableChangeListener("bevelSize", new BevelSizeVetoListener(this));
    }

    public final void setBevelSize(int bevelSize) throws PropertyVetoException {
        vetoSupport.fireVetoableChange("bevelSize", Integer.valueOf(this.bevelSize), Integer.valueOf(bevelSize));
        this.bevelSize = bevelSize;
    }

    final boolean isValidSize(int size) {
        return size >= 0;
    }
}
