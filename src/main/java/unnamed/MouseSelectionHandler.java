/*
 * Mouse listener that turns presses and releases on a ListBox into selection changes and item
 * actions. A press updates the selection according to the modifier keys and the selection mode. A
 * release decides between a single and a double click and fires the action. Both handlers share
 * the owner's pressCount, pressedIndex, modifierSelection and last-click fields, so a release
 * depends on the state left by the press.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.io.Serializable;

final class MouseSelectionHandler extends MouseAdapter implements Serializable
{
    private ListBox owner;

    MouseSelectionHandler(ListBox listBox)
	{
		super();
		owner = listBox;
 	}

    @Override
    public final void mousePressed(MouseEvent event)
    {
    	int x = event.getX();
    	int y = event.getY();
		owner.requestFocus();
    	// Raised on each press and lowered on each release, so at release it stays above zero only
    	// when more presses than releases have been seen.
    	this.owner.pressCount++;
	    this.owner.modifierSelection = false;
	    
	    // Presses outside the list width or on no item change nothing more, but they have already
	    // taken focus and raised the counter.
	    if(x < 0 || x >= this.owner.listWidth)
	    {
	        return;
		}

	    int index;
		if((index = this.owner.indexAtY(y)) == -1)
	    {
	        return;
		}
		if(this.owner.multipleSelection)
		{
			// Shift+Ctrl extends with true, Shift alone extends with false, Ctrl toggles, and a
			// plain press replaces the selection; vetoes are ignored.
			if(event.isShiftDown() && event.isControlDown())
			{
				this.owner.modifierSelection = true;
				try
				{
					this.owner.extendSelection(index, true);
				}
				catch(PropertyVetoException ignored) { }
			}
			else if(event.isShiftDown())
			{
				this.owner.modifierSelection = true;
				try
				{
					this.owner.extendSelection(index, false);
				}
				catch(PropertyVetoException ignored) { }
			}
			else if(event.isControlDown())
			{
				this.owner.modifierSelection = true;
				this.owner.toggleSelection(index);
			}
			else
			{
				try
				{
					this.owner.setSelectedIndex(index, true);
				}
				catch(PropertyVetoException ignored) { }
			}
		}
		else
		{
			// Remembered so that a release outside the list can still act on this item.
			this.owner.pressedIndex = index;
			try
			{
				this.owner.setSelectedIndex(index, true);
			}
			catch(PropertyVetoException ignored) { }
		}
		this.owner.repaint();
	}

	@Override
	public final void mouseReleased(MouseEvent event)
	{
		int x = event.getX();
		int y = event.getY();
		this.owner.pressCount--;
		// A press with modifiers ends with a placeholder action (-1, -1, no double click) and
		// skips click detection.
		if(this.owner.modifierSelection)
		{
			this.owner.fireItemAction(-1, -1, false);
			return;
		}
		int index;
		if((index = this.owner.indexAtY(y)) == -1 || x < 0 || x >= this.owner.listWidth)
		{
			// A release outside the list resets the counter and falls back to the pressed item;
			// with none recorded, nothing happens.
			this.owner.pressCount = 0;
			if((index = this.owner.pressedIndex) == -1)
			{
				return;
			}
		}
		boolean doubleClick;
		if(this.owner.hoverSelect)
		{
			this.owner.pressCount = 0;
			doubleClick = false;
		}
		else
		if(this.owner.pressCount > 0)
		{
			this.owner.pressCount = 0;
			doubleClick = true;
			this.owner.lastClickTime = -1L;
			this.owner.lastClickIndex = -1L;
		}
		else
		{
			// a second click on the same item within 250 ms counts as a double click
			long now = System.currentTimeMillis();
			// Example: a release on item 4 at 1000 ms stores 1000 and 4. A release on item 4 at
			// 1200 ms is a double click, because 1250 > 1200, and resets both to -1. A release at
			// 1300 ms would instead start a new first click.
			if(this.owner.lastClickTime != -1L && this.owner.lastClickIndex == index && this.owner.lastClickTime + (long)250 > now)
			{
				doubleClick = true;
				this.owner.lastClickTime = -1L;
				this.owner.lastClickIndex = -1L;
			}
			else
			{
				doubleClick = false;
				this.owner.lastClickTime = now;
				this.owner.lastClickIndex = index;
			}
		}
		if(this.owner.selected != index)
		{
			try
			{
				this.owner.setSelectedIndex(index, true);
			}
			catch(PropertyVetoException vetoed)
			{
				// A vetoed selection cancels the action and forgets the pressed item.
				this.owner.pressedIndex = -1;
				return;
			}
			this.owner.repaint();
		}
		if(this.owner.multipleSelection)
		{
			// In multiple mode the action reports the owner's selected index rather than the item
			// under the pointer.
			this.owner.fireItemAction(x, this.owner.selected, doubleClick);
			this.owner.activeIndex = this.owner.selected;
		}
		else
		{
			this.owner.fireItemAction(x, index, doubleClick);
			this.owner.activeIndex = index;
		}
		this.owner.pressedIndex = -1;
	}

	@Override
	public final void mouseExited(MouseEvent event)
	{
		// Only single selection with hover selection clears the active item when the pointer
		// leaves.
		if(!this.owner.multipleSelection && this.owner.hoverSelect)
		{
			this.owner.activeIndex = -1;
		}
	}
}
