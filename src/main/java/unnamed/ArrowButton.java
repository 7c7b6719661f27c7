package unnamed;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeSupport;
import java.util.ResourceBundle;

/**
 * A button that shows an arrow. Directions: 0 left, 1 right, 2 up, 3 down.
 */
public final class ArrowButton extends Canvas {
    /** texts of the veto messages */
    ResourceBundle bundle = ResourceBundle.getBundle("symantec.itools.resources.ResBundle");
    private int direction;
    private boolean pushable = true;
    private boolean pressed = false;
    private int top, left, bottom, right;
    private ActionListener actionListener = null;
    private VetoableChangeSupport vetoSupport = new VetoableChangeSupport(this);

    public ArrowButton(int direction) {
        vetoSupport.addVetoableChangeListener("direction", new DirectionVetoListener(this));
        try {
            setDirection(direction);
        } catch (PropertyVetoException e) {}
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }

    /**
     * Sets the arrow direction; values other than 0 to 3 are vetoed.
     */
    public final void setDirection(int direction) throws PropertyVetoException {
        vetoSupport.fireVetoableChange("direction", Integer.valueOf(this.direction), Integer.valueOf(direction));
        this.direction = direction;
        repaint();
    }

    /**
     * Sets whether the button looks pushed in while the mouse is pressed on it.
     */
    public final void setPushable(boolean pushable) throws PropertyVetoException {
        this.pushable = pushable;
    }

    /**
     * Sets the space kept free around the arrow.
     */
    public final void setMargins(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    public final synchronized void addActionListener(ActionListener listener) {
        actionListener = AWTEventMulticaster.add(actionListener, listener);
    }

    public final synchronized void removeActionListener(ActionListener listener) {
        actionListener = AWTEventMulticaster.remove(actionListener, listener);
    }

    public final Dimension getPreferredSize() {
        return new Dimension(16, 16);
    }

    /**
     * A release over the button after a press on it fires the action.
     */
    protected final void processMouseEvent(MouseEvent e) {
        if (isEnabled()) {
            if (e.getID() == MouseEvent.MOUSE_PRESSED) {
                pressed = true;
                repaint();
            } else if (e.getID() == MouseEvent.MOUSE_RELEASED && pressed) {
                pressed = false;
                repaint();
                if (contains(e.getX(), e.getY()) && actionListener != null)
                    actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
            }
        }
        super.processMouseEvent(e);
    }

    public final void paint(Graphics g) {
        Dimension d = size();
        g.setColor(SystemColor.control);
        g.fill3DRect(0, 0, d.width, d.height, !(pressed && pushable));
        // the arrow is a triangle centred in the area inside the margins
        int w = d.width - left - right;
        int h = d.height - top - bottom;
        int s = Math.max(2, Math.min(w, h) / 3);
        int cx = left + w / 2;
        int cy = top + h / 2;
        int[] xs, ys;
        switch (direction) {
            case 0:
                xs = new int[] {cx - s / 2, cx + s / 2, cx + s / 2};
                ys = new int[] {cy, cy - s, cy + s};
                break;
            case 1:
                xs = new int[] {cx + s / 2, cx - s / 2, cx - s / 2};
                ys = new int[] {cy, cy - s, cy + s};
                break;
            case 2:
                xs = new int[] {cx, cx - s, cx + s};
                ys = new int[] {cy - s / 2, cy + s / 2, cy + s / 2};
                break;
            default:
                xs = new int[] {cx, cx - s, cx + s};
                ys = new int[] {cy + s / 2, cy - s / 2, cy - s / 2};
                break;
        }
        g.setColor(isEnabled() ? Color.black : SystemColor.controlShadow);
        g.fillPolygon(xs, ys, 3);
    }
}
