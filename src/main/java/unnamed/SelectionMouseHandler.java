package unnamed;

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
        if(list.enabled)
            return;
        int i = mouseevent.getX();
        if(i < 0 || i >= list.width || !list.dragSelect)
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
        if(i < 0 || i >= list.width)
            return;
        int j = mouseevent.getY();
        if(list.dragSelect)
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
        if(list.enabled)
        {
            if(mouseevent.getModifiers() != 0)
                return;
            list.dragging = true;
            try
            {
                list.beginDrag(k);
            }
            catch(PropertyVetoException propertyvetoexception1) { }
            list.dragging = false;
            try
            {
                list.extendDrag(k, false);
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
