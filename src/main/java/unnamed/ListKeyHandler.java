/*
 * Turns bare or Shift-held arrow, Page Up/Down, Home and End presses into a target index from the
 * list's nextIndex, then either grows a Shift range in multi-select lists or selects that single
 * row, repaints and fires an item action.
 */
package unnamed;

final class ListKeyHandler extends java.awt.event.KeyAdapter implements java.io.Serializable {
	private ListBox list;
	
	ListKeyHandler(ListBox listArg) {
		super();
		list = listArg;
	}
	
	/**
	 * Passes the key press to the listbox.
	 */
	public final void keyPressed(java.awt.event.KeyEvent event) {
		int newIndex = -1;
		
		// Any Ctrl, Meta or Alt combination is left to other listeners, so only bare or Shift-held
		// keys move the selection.
		if (event.isControlDown() || event.isMetaDown() || event.isAltDown()) {
			return;
		}
		
		switch (event.getKeyCode()) {
			case java.awt.event.KeyEvent.VK_UP:
				newIndex = list.nextIndex(-1, false);
				break;
			case java.awt.event.KeyEvent.VK_DOWN:
				newIndex = list.nextIndex(1, false);
				break;
			case java.awt.event.KeyEvent.VK_PAGE_UP:
				newIndex = list.nextIndex(-list.pageSize, false);
				break;
			case java.awt.event.KeyEvent.VK_PAGE_DOWN:
				newIndex = list.nextIndex(list.pageSize, false);
				break;
			case java.awt.event.KeyEvent.VK_HOME:
				newIndex = list.nextIndex(0, true);
				break;
			case java.awt.event.KeyEvent.VK_END:
				newIndex = list.nextIndex(list.items.size() - 1, true);
				break;
			default:
				return;
		}
		
		// A result of -1 leaves the selection as it is.
		if (newIndex == -1) {
			return;
		} else {
			if (list.multipleSelection && event.isShiftDown()) {
				try {
					list.markAnchor(newIndex);
				} catch (java.beans.PropertyVetoException ignored) {}
				try {
					list.extendSelection(newIndex, false);
				} catch (java.beans.PropertyVetoException ignored) {}
			} else {
				try {
					list.select(newIndex, true);
				} catch (java.beans.PropertyVetoException ignored) {}
				list.repaint();
				list.fireItemAction(-1, newIndex, false);
				// Clearing both marks ends any Shift range after a plain move.
				list.anchorIndex = -1;
				list.leadIndex = -1;
			}
		}
	}
}
