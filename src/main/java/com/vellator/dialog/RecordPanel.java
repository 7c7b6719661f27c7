package com.vellator.dialog;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * The tile of one element in the main window: its icon (the handle it is dragged by and dropped
 * on), its name and its subject. Its mouse is handled by MultiFieldRecord.
 */
final class RecordPanel extends JComponent implements DropTarget {
	final ImportItem element;
	/** its element type */
	final String kind;
	/** its place in the level */
	final int index;
	/** the area of the main window it is shown in: the level's tiles are area 0 */
	final int field = 0;
	/** how it is shown: ViewMode.TILES */
	int mode = ViewMode.TILES;
	/** whether it is selected */
	boolean selectOnly;
	/** edit mode: clicks go to the editor */
	boolean editing;
	final TileEditor editor = new TileEditor();
	/** the editor's area, and the primary area of kind "e" */
	Rectangle editRect = new Rectangle(StartupUtil.primaryRect);
	/** the handle of kinds "T" and "e" */
	Rectangle altRect = new Rectangle(StartupUtil.handleRect);
	/** the editor's place in the tile */
	int offsetX;
	int offsetY;
	/** the tile's place in the main window */
	int dragOffsetX;
	int dragOffsetY;
	long lastClick;
	int clickCount;
	final JPopupMenu popupMenu;
	final MultiFieldRecord mouseHandler;

	RecordPanel(ImportItem element, int index, JPopupMenu popupMenu) {
		this.element = element;
		this.kind = element.getType();
		this.index = index;
		this.popupMenu = popupMenu;
		mouseHandler = new MultiFieldRecord(this, popupMenu);
		addMouseListener(mouseHandler);
		addMouseMotionListener(mouseHandler);
		setToolTipText(element.getName());
	}

	private Rectangle handle() {
		return kind.equals("T") || kind.equals("e") ? altRect : StartupUtil.handleRect;
	}

	void deselect() {
		selectOnly = false;
		repaint();
	}

	@Override
	public String name() {
		return kind;
	}

	/** Whether x,y is over its handle. */
	@Override
	public boolean canAccept(int x, int y) {
		return handle().contains(x - dragOffsetX, y - dragOffsetY);
	}

	/**
	 * Takes the selected elements of a kind it takes as dropped here, for the command the next move
	 * over a tile sends. A kind that takes nothing of the dragged kind ends the drag.
	 */
	@Override
	public void drop(int x, int y) {
		ContentView view = StartupUtil.mainWindow;
		if (StartupUtil.compatibilityCode(view.dragKind, kind) == 0) {
			view.dragState = 0;
			return;
		}
		view.dropped = new Vector<>();
		for (SelectionEntry entry : view.recordList.entries) {
			ImportItem selected = view.panels.panelAt(entry.getIndex()).element;
			if (entry.getIndex() != index && StartupUtil.compatibilityCode(selected.getType(), kind) >= 2)
				view.dropped.add(selected);
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (selectOnly) {
			g.setColor(UIManager.getColor("List.selectionBackground"));
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		g.setColor(getForeground());
		Rectangle h = handle();
		ImageIcon icon = StartupUtil.iconTable[StartupUtil.defaultIconIndex];
		if (icon != null)
			g.drawImage(icon.getImage(), h.x, h.y, h.width, h.height, this);
		else
			g.drawRect(h.x, h.y, h.width - 1, h.height - 1);
		Rectangle r = StartupUtil.primaryRect;
		g.drawString(element.getName(), r.x, r.y + r.height - 4);
		r = StartupUtil.secondaryRect;
		if (element.getSubject() != null)
			g.drawString(element.getSubject(), r.x, r.y + r.height - 4);
	}
}
