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
        int i = mouseevent.getX();
        if(i < 0 || i >= list.listWidth || !list.hoverSelect)
            return;
        int j = mouseevent.getY();
        int k = list.indexAt(j);
        if(k == -1 || k == list.selected)
        {
            return;
        } else
        {
            list.selected = k;
            try
            {
                list.select(k, true);
            }
            catch(PropertyVetoException propertyvetoexception) { }
            list.repaint();
            return;
        }
    }

    public final void mouseDragged(MouseEvent mouseevent)
    {
        int i = mouseevent.getX();
        if(i < 0 || i >= list.listWidth)
            return;
        int j = mouseevent.getY();
        if(list.hoverSelect)
        {
            int l = list.indexAt(j);
            if(l != -1 && l != list.selected)
            {
                list.selected = l;
                try
                {
                    list.select(l, true);
                }
                catch(PropertyVetoException propertyvetoexception) { }
                list.repaint();
                return;
            } else
            {
                return;
            }
        }
        int k = list.indexAt(j);
        if(k == -1 || k == list.selected)
            return;
        if(list.multipleSelection)
        {
            if((mouseevent.getModifiersEx() & (InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK)) != 0)
                return;
            list.dragging = true;
            try
            {
                list.markAnchor(k);
            }
            catch(PropertyVetoException propertyvetoexception1) { }
            list.dragging = false;
            try
            {
                list.extendSelection(k, false);
            }
            catch(PropertyVetoException propertyvetoexception2) { }
        } else
        {
            try
            {
                list.select(k, true);
            }
            catch(PropertyVetoException propertyvetoexception3) { }
        }
        list.selected = k;
    }
}
