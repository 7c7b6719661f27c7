package unnamed;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

/**
 * A list of text items with an optional image each, single or multiple selection, and a
 * scroll bar when the items do not fit. Keys and mouse are handled by ListKeyHandler,
 * MouseSelectionHandler and SelectionMouseHandler.
 */
public final class ListBox extends Panel implements ItemSelectable {
    /** one row of the list */
    private static final class Entry {
        Image image;
        String text;
        boolean selected;
    }

    Vector<Entry> items = new Vector<Entry>();
    /** the single selection, or the item a range selection started from; -1 if none */
    int selected = -1;
    /** fixed end of a range selection; -1 takes the selected item */
    int anchorIndex = -1;
    /** moving end of a range selection; -1 if none */
    int leadIndex = -1;
    /** item of the last click action; -1 if none */
    int activeIndex = -1;
    /** item of the last press in single selection mode */
    int pressedIndex = -1;
    int pressCount = 0;
    long lastClickTime = -1L;
    long lastClickIndex = -1L;
    boolean modifierSelection = false;
    boolean multipleSelection = false;
    /** in single selection mode, the selection follows the mouse */
    boolean hoverSelect = false;
    boolean dragging = false;
    /** width of the rows, without the scroll bar */
    int listWidth = 0;
    /** number of rows shown */
    int pageSize = 1;
    private boolean exclusiveSelection = false;
    private boolean autoScroll = false;
    private int topIndex = 0;
    private Scrollbar scrollbar = new Scrollbar(Scrollbar.VERTICAL);
    private ItemListener itemListener = null;

    public ListBox(String name) {
        setName(name);
        super.setLayout(null);
        setBackground(Color.white);
        scrollbar.setVisible(false);
        scrollbar.addAdjustmentListener(e -> {
            topIndex = e.getValue();
            repaint();
        });
        add(scrollbar);
        addKeyListener(new ListKeyHandler(this));
        addMouseListener(new MouseSelectionHandler(this));
        addMouseMotionListener(new SelectionMouseHandler(this));
    }

    public final void setExclusiveSelection(boolean exclusive) throws PropertyVetoException {
        exclusiveSelection = exclusive;
    }

    public final void setMultipleSelection(boolean multiple) throws PropertyVetoException {
        multipleSelection = multiple;
    }

    /**
     * With auto scroll, a selected item is scrolled into view.
     */
    public final void setAutoScroll(boolean autoScroll) throws PropertyVetoException {
        this.autoScroll = autoScroll;
    }

    public final synchronized void addItem(Image image, String text, boolean redraw) {
        Entry entry = new Entry();
        entry.image = image;
        entry.text = text;
        items.addElement(entry);
        layoutRows();
        if (redraw)
            repaint();
    }

    public final int getItemCount() {
        return items.size();
    }

    public final String getItem(int index) {
        return items.elementAt(index).text;
    }

    public final int getSelectedIndex() {
        return selected;
    }

    public final String getSelectedItem() {
        return selected == -1 ? null : getItem(selected);
    }

    public final Object[] getSelectedObjects() {
        Vector<String> texts = new Vector<String>();
        for (Entry entry : items)
            if (entry.selected)
                texts.addElement(entry.text);
        return texts.toArray();
    }

    /**
     * Makes the item the only selected one (true) or deselects it (false). Indexes outside the
     * list are ignored.
     */
    public final synchronized void select(int index, boolean on) throws PropertyVetoException {
        if (index < 0 || index >= items.size())
            return;
        if (on) {
            for (Entry entry : items)
                entry.selected = false;
            items.elementAt(index).selected = true;
            selected = index;
            anchorIndex = -1;
            leadIndex = -1;
            if (autoScroll)
                makeVisible(index);
        } else {
            items.elementAt(index).selected = false;
            if (selected == index)
                selected = -1;
        }
        repaint();
    }

    final void setSelectedIndex(int index, boolean on) throws PropertyVetoException { select(index, on); }

    /**
     * Starts a range selection at the selected item, or at the given one if none is selected.
     * A range already started keeps its anchor.
     */
    final void markAnchor(int index) throws PropertyVetoException {
        if (anchorIndex == -1)
            anchorIndex = selected != -1 ? selected : index;
    }

    /**
     * Selects the range from the anchor to the item, keeping the other selected items or not.
     */
    final synchronized void extendSelection(int index, boolean keep) throws PropertyVetoException {
        if (index < 0 || index >= items.size())
            return;
        markAnchor(index);
        for (int i = 0; i < items.size(); i++) {
            Entry entry = items.elementAt(i);
            if (i >= Math.min(anchorIndex, index) && i <= Math.max(anchorIndex, index))
                entry.selected = true;
            else if (!keep)
                entry.selected = false;
        }
        leadIndex = index;
        if (autoScroll)
            makeVisible(index);
        repaint();
    }

    final synchronized void toggleSelection(int index) {
        Entry entry = items.elementAt(index);
        entry.selected = !entry.selected;
        selected = entry.selected ? index : -1;
        anchorIndex = index;
        leadIndex = -1;
        repaint();
    }

    /**
     * The item a key moves to: a step from the lead or selected item, or an index if absolute;
     * -1 if there is nowhere to move.
     */
    final int nextIndex(int step, boolean absolute) {
        int count = items.size();
        if (count == 0)
            return -1;
        int current = leadIndex != -1 ? leadIndex : selected;
        int next = absolute ? step : current == -1 ? 0 : current + step;
        next = Math.max(0, Math.min(count - 1, next));
        return next == current ? -1 : next;
    }

    /**
     * The item shown at the height y, or -1.
     */
    final int indexAt(int y) {
        if (y < 1)
            return -1;
        int row = (y - 1) / getRowHeight();
        int index = topIndex + row;
        return row < pageSize && index < items.size() ? index : -1;
    }

    final int indexAtY(int y) { return indexAt(y); }

    /**
     * Tells the item listeners about a selection; the position and double click are not passed on.
     */
    final void fireItemAction(int x, int index, boolean doubleClick) {
        if (itemListener != null)
            itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(index), ItemEvent.SELECTED));
    }

    public final synchronized void addItemListener(ItemListener listener) {
        itemListener = AWTEventMulticaster.add(itemListener, listener);
    }

    public final synchronized void removeItemListener(ItemListener listener) {
        itemListener = AWTEventMulticaster.remove(itemListener, listener);
    }

    public final int getRowHeight() {
        Font font = getFont();
        if (font == null)
            font = new Font("Dialog", Font.PLAIN, 12);
        return getFontMetrics(font).getHeight() + 2;
    }

    /** one pixel of border above and below the rows */
    public final int getBorderHeight() {
        return 2;
    }

    public final Dimension getSizeForRows(int rows) {
        Font font = getFont();
        if (font == null)
            font = new Font("Dialog", Font.PLAIN, 12);
        FontMetrics metrics = getFontMetrics(font);
        int width = 0;
        for (Entry entry : items)
            width = Math.max(width, metrics.stringWidth(entry.text));
        // room for the border and the scroll bar
        return new Dimension(width + 8 + (rows < items.size() ? 16 : 0), rows * getRowHeight() + getBorderHeight());
    }

    public final Dimension getMinimumSize() {
        return getSizeForRows(items.size());
    }

    public final synchronized void reshape(int x, int y, int width, int height) {
        super.reshape(x, y, width, height);
        layoutRows();
    }

    /**
     * Counts the rows that fit and shows the scroll bar if the items do not.
     */
    private void layoutRows() {
        Dimension d = size();
        pageSize = Math.max(1, (d.height - getBorderHeight()) / getRowHeight());
        boolean scroll = items.size() > pageSize;
        listWidth = scroll ? d.width - 16 : d.width;
        scrollbar.setBounds(d.width - 17, 1, 16, Math.max(1, d.height - 2));
        scrollbar.setVisible(scroll);
        if (autoScroll && selected != -1)
            makeVisible(selected);
        else
            makeVisible(topIndex);
    }

    private void makeVisible(int index) {
        if (index < topIndex)
            topIndex = index;
        else if (index >= topIndex + pageSize)
            topIndex = index - pageSize + 1;
        topIndex = Math.max(0, Math.min(topIndex, items.size() - pageSize));
        scrollbar.setValues(topIndex, pageSize, 0, items.size());
        repaint();
    }

    public final void paint(Graphics g) {
        Dimension d = size();
        FontMetrics metrics = g.getFontMetrics();
        int rowHeight = getRowHeight();
        g.setColor(SystemColor.controlShadow);
        g.drawRect(0, 0, d.width - 1, d.height - 1);
        for (int row = 0; row < pageSize && topIndex + row < items.size(); row++) {
            Entry entry = items.elementAt(topIndex + row);
            int y = 1 + row * rowHeight;
            if (entry.selected) {
                g.setColor(SystemColor.textHighlight);
                g.fillRect(1, y, listWidth - 2, rowHeight);
                g.setColor(SystemColor.textHighlightText);
            } else {
                g.setColor(Color.black);
            }
            int x = 3;
            if (entry.image != null) {
                g.drawImage(entry.image, x, y + 1, this);
                x += entry.image.getWidth(this) + 2;
            }
            g.drawString(entry.text, x, y + 1 + metrics.getAscent());
        }
    }
}
