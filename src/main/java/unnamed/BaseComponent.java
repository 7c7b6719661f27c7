package unnamed;

import java.awt.Canvas;
import java.beans.PropertyVetoException;

/**
 * Base of the shape components: a size of its own and a drawing mode.
 */
public class BaseComponent extends Canvas {
    protected int width = 0;
    protected int height = 0;
    protected int mode = 0;

    public void setMode(int mode) throws PropertyVetoException {
        this.mode = mode;
        repaint();
    }
}
