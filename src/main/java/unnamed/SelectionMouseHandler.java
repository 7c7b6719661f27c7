/*
 * Turns mouse motion over a ListBox into selection changes. Plain movement selects the item under
 * the pointer only when hover selection is on and the list allows a single selection. Dragging
 * selects in either mode. Without hover selection, a multiple-selection drag marks the item as
 * anchor and then extends to it. Every path reads and writes the list's selected field to skip the
 * item already current.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyVetoException;
import java.io.Serializable;

final class SelectionMouseHandler
    implements MouseMotionListener, Serializable
{
    private ListBox list;

    SelectionMouseHandler(ListBox listbox)
    {
        
        this.list = listbox;
    }

    public final void mouseMoved(MouseEvent mouseevent)
    {
        if(list.multipleSelection)
            return;
        int x = mouseevent.getX();
        // Only x from 0 to listWidth-1 counts, so a pointer at or past listWidth changes nothing.
        if(x < 0 || x >= list.listWidth || !list.hoverSelect)
            return;
        int y = mouseevent.getY();
        int index = list.indexAt(y);
        // indexAt gives -1 where no item lies. Matching selected stops repeated selects and
        // repaints while the pointer stays on one item.
        if(index == -1 || index == list.selected)
        {
            return;
        } else
        {
            // selected is set before select runs, so it and the repaint still happen when the
            // change is vetoed.
            list.selected = index;
            try
            {
                list.select(index, true);
            }
            catch(PropertyVetoException propertyvetoexception) { }
            list.repaint();
            return;
        }
    }

    public final void mouseDragged(MouseEvent mouseevent)
    {
        int x = mouseevent.getX();
        if(x < 0 || x >= list.listWidth)
            return;
        int y = mouseevent.getY();
        if(list.hoverSelect)
        {
            int index = list.indexAt(y);
            if(index != -1 && index != list.selected)
            {
                list.selected = index;
                try
                {
                    list.select(index, true);
                }
                catch(PropertyVetoException propertyvetoexception) { }
                list.repaint();
                return;
            } else
            {
                return;
            }
        }
        int index = list.indexAt(y);
        if(index == -1 || index == list.selected)
            return;
        if(list.multipleSelection)
        {
            // A drag with Shift, Ctrl, Alt or Meta held leaves both the selection and selected
            // unchanged.
            if((mouseevent.getModifiersEx() & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK)) != 0)
                return;
            // dragging is true only around the markAnchor call and is false again before
            // extendSelection.
            list.dragging = true;
            try
            {
                list.markAnchor(index);
            }
            catch(PropertyVetoException propertyvetoexception1) { }
            list.dragging = false;
            try
            {
                list.extendSelection(index, false);
            }
            catch(PropertyVetoException propertyvetoexception2) { }
        } else
        {
            try
            {
                list.select(index, true);
            }
            catch(PropertyVetoException propertyvetoexception3) { }
        }
        list.selected = index;
    }
}
