package com.vellator.dialog;

/**
 * A place of the main window that tiles can be dragged onto. Coordinates are the main window's.
 */
interface DropTarget {
	/** the element kind it stands for, matched by StartupUtil.compatibilityCode */
	String name();

	/** Whether a drop at x,y would go into it. */
	boolean canAccept(int x, int y);

	void drop(int x, int y);
}
