/*
 * Builds a drop-down chooser from three hand-placed children: a text field that shows the current
 * item, an arrow button, and a list box that is visible only while the list is down. The panel
 * refuses layout managers, so reshape, validate, paint and getPreferredSize all recompute child
 * bounds through layoutComponents, which also shrinks the list to fit inside the parent. Selecting
 * by index copies the list's selected item into the text field, and selecting an unknown string
 * appends it as a new item. Event handlers are attached in addNotify and detached in removeNotify,
 * and listDown changes pass a veto check before being broadcast.
 */
package unnamed;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;

public final class ComboBox extends Panel {
    /**
     * Listener chain built with AWTEventMulticaster; it stays null until the first
     * addActionListener, which is why fireAction checks for null.
     */
    private ActionListener actionListener = null;
    protected TextField textField;
    protected ArrowButton arrowButton;
    protected ListBox listBox;
    /**
     * Character count of the longest item, rebuilt by setItems; getPreferredSize asks the text
     * field for a width of this many columns.
     */
    private int maxItemLength = 0;
    
    protected transient boolean pressed = false;
    /**
     * Whether the list box is shown; setListDown changes it so the veto check and listeners see
     * each change.
     */
    protected transient boolean listDown = false;
    /**
     * The text field accepts typing when either flag is set; autoComplete does anything only when
     * searchable is true, and it rewrites the text only when editable is false.
     */
    protected boolean editable;
    protected boolean searchable;
    /**
     * When true, autoComplete upper-cases both the typed prefix and each item before comparing
     * them.
     */
    private boolean caseInsensitive;
    /**
     * Geometry cache: boundsX, boundsY and boundsWidth come from the last reshape, buttonSize and
     * listHeight from layoutComponents, and listOffset is 1 while the list is down (the list
     * starts one pixel below the button row) and 0 otherwise.
     */
    private int boundsX, boundsY, boundsWidth, listHeight, buttonSize, borderWidth = 1, listOffset = 0;
    
    
    // repaint explicitly after a selection unless running on one of the platforms checked here
    protected static transient boolean needsRepaint = !Platform.isWindows() && !Platform.isMac()
    && !Platform.isSolaris();
    
    /**
     * Working state for autoComplete, held in fields; each call assigns these before reading them.
     */
    private String prefix;
    private String currentItem;
    private String typedText;
    private int selectionStart;
    private int itemCount, itemIndex;
    /**
     * Handlers are created lazily in addNotify and nulled in removeNotify; the null checks keep a
     * repeated addNotify from registering the same kind of handler twice.
     */
    private MouseHandler mouseHandler = null;
    private KeyHandler keyHandler = null;
    private ComboBoxKeyAdapter textKeyHandler = null;
    private ButtonActionHandler buttonHandler = null;
    private FocusHandler focusHandler = null;
    private ComboItemListener itemHandler = null;
    /**
     * A listener on vetoSupport can throw PropertyVetoException before a value changes, which
     * leaves the old value in place; changeSupport announces the change only after it has been
     * applied.
     */
    private java.beans.VetoableChangeSupport vetoSupport = new java.beans.VetoableChangeSupport(this);
    private java.beans.PropertyChangeSupport changeSupport = new java.beans.PropertyChangeSupport(this);
    
    public ComboBox() {
        this(false, false);
    }
    
    private ComboBox(boolean z, boolean z1) {
        // Calls the inherited setLayout, because the override below discards any manager; children
        // are positioned only by layoutComponents.
        super.setLayout(null);
        textField= new TextField("");
        textField.setEditable(false);
        textField.setBackground(Color.white);
        // The arrow stays disabled until setItems adds the first item.
        arrowButton = new ArrowButton(3);
        try {
            arrowButton.setPushable(false);
        } catch (PropertyVetoException e) {}
        arrowButton.setEnabled(false);
        listBox = new ListBox("ILB");
        // Hidden at start, matching listDown = false.
        listBox.hide();
        try {
            // The box shows one chosen item, so the list uses single, exclusive selection; a veto
            // during construction is ignored.
            listBox.setExclusiveSelection(true);
            listBox.setMultipleSelection(false);
            listBox.setAutoScroll(true);
        } catch (PropertyVetoException e) {}
        
        add(listBox);
        add(textField);
        add(arrowButton);
        listHeight = 0;
        // Applies editable = false and searchable = false through the same veto-then-notify
        // sequence a setter would use. Each block acts only when the new value differs from the
        // field, and a veto is swallowed, leaving that field unchanged.
        try {
            boolean z2 = false;
            ComboBox comboBox= this;
            if (editable != z2) {
                Boolean b = new Boolean(comboBox.editable);
                Boolean b1 = new Boolean(z2);
                comboBox.vetoSupport.fireVetoableChange("editable", b, b1);
                comboBox.editable = z2;
                comboBox.textField.setEditable(comboBox.editable || comboBox.searchable);
                comboBox.changeSupport.firePropertyChange("editable", b, b1);
            }
            boolean z3 = false;
            ComboBox comboBox2 = this;
            if (searchable != z3) {
                Boolean b = new Boolean(comboBox2.searchable);
                Boolean b1 = new Boolean(z3);
                comboBox2.vetoSupport.fireVetoableChange("searchable", b, b1);
                comboBox2.searchable = z3;
                comboBox2.textField.setEditable(comboBox2.editable || comboBox2.searchable);
                comboBox2.changeSupport.firePropertyChange("searchable", b, b1);
            }
        } catch (PropertyVetoException e) {}
        caseInsensitive = true;
    }
    
    /**
     * Passes the font on to both children, so text width, row height and therefore the computed
     * sizes follow it.
     */
    public final synchronized void setFont(Font font) {
        super.setFont(font);
        textField.setFont(font);
        listBox.setFont(font);
        repaint();
    }
    
    public final int getSelectedIndex() {
        return listBox.getSelectedIndex();
    }
    
    public static boolean isRepaintNeeded() {
        return needsRepaint;
    }
    
    /**
     * Selects the first item that equals s exactly (the comparison is case-sensitive). If no item
     * matches, s is appended through setItems rather than selected here.
     */
    public final synchronized void selectItem(String s)throws PropertyVetoException {
        for (int i = 0; i < listBox.getItemCount(); i++) {
            if (listBox.getItem(i).equals(s)) {
                selectIndex(i);
                return;
            }
        }
        setItems(null, s, true);
    }
    
    /**
     * Appends s to the list, enables the arrow, then rebuilds maxItemLength from scratch over
     * every item. For example, items "AB" and "WXYZ" give 4.
     */
    private synchronized void setItems(Image image, String s, boolean z) throws PropertyVetoException {
        this.listBox.addItem(null, s, true);
        arrowButton.setEnabled(true);
        maxItemLength = 0;
        int count;
        String[] items = new String[count = listBox.getItemCount()];
        for (int i = 0; i < count; i++) {
            items[i] = listBox.getItem(i);
        }
        String[] itemsCopy = items;
        if (items != null) {
            int length = itemsCopy.length;
            for (int i = 0; i < length; i++)
                maxItemLength =Math.max(itemsCopy[i].length(), maxItemLength);
        }
    }
    
    /**
     * An out-of-range index, including -1, is ignored. Otherwise the list selection moves and the
     * text field is overwritten with the selected item's text.
     */
    public final synchronized void selectIndex(int i)throws PropertyVetoException {
        if (i >= 0 && i < listBox.getItemCount()) {
            listBox.select(i, true);
            textField.setText(listBox.getSelectedItem());
            if (needsRepaint)
                repaint();
        }
    }
    
    /**
     * A veto throws before any state changes. Otherwise the flag flips, the list is shown or
     * hidden, layout recomputes listHeight, and the panel's height becomes button row plus offset
     * plus list. For example, buttonSize 20, offset 1 and listHeight 80 give 101.
     */
    public final void setListDown(boolean down)
    throws PropertyVetoException {
        if (this.listDown != down) {
            Boolean b = new Boolean(this.listDown);
            Boolean b1 = new Boolean(down);
            vetoSupport.fireVetoableChange("listDown", b, b1);
            this.listDown = down;
            if (this.listDown) {
                listBox.show();
                listOffset = 1;
            } else {
                listBox.hide();
                listOffset = 0;
            }
            layoutComponents();
            // Uses the inherited reshape, bypassing the override, because layout was just
            // recomputed; the stored position and width are reused unchanged.
            super.reshape(boundsX,
                    boundsY,
                    boundsWidth,
                    listHeight + buttonSize + listOffset);
            invalidate();
            changeSupport.firePropertyChange("listDown", b, b1);
        }
    }
    
    /**
     * Stores position and width for setListDown and layoutComponents to reuse; the height is not
     * stored, since setListDown derives it.
     */
    public final synchronized void reshape(int x, int y, int width, int height) {
        super.reshape(x, y, width, height);
        this.boundsX = x;
        this.boundsY = y;
        this.boundsWidth = width;
        layoutComponents();
    }
    
    public final void paint(Graphics graphics) {
        super.paint(graphics);
        // Layout runs again after each paint, so the children follow the panel's current size even
        // when no reshape arrived.
        layoutComponents();
    }
    
    /**
     * Width is the text field sized for maxItemLength columns plus button and border; height is
     * one button row, plus offset and list when down. Layout runs first so buttonSize and
     * listHeight are current. For example, text width 100, buttonSize 20 and border 1 give width
     * 121.
     */
    public final Dimension getPreferredSize() {
        layoutComponents();
        int width = textField.getPreferredSize(maxItemLength).width;
        if (listDown)
            return new Dimension(width + buttonSize + borderWidth,
                    buttonSize + listOffset + listHeight);
        else
            return new Dimension(width + buttonSize + borderWidth,
                    buttonSize);
    }
    
    /**
     * Reports the preferred size, so a layout manager asking for the minimum gets the full content
     * size.
     */
    public final Dimension getMinimumSize() {
        return getPreferredSize();
    }
    
    /**
     * Handlers are attached once the peer exists. The mouse handler serves both the list and the
     * text field, and the focus handler watches the panel, the button and the text field.
     */
    public final synchronized void addNotify() {
        super.addNotify();
        if (mouseHandler == null) {
            mouseHandler = new MouseHandler(this);
            listBox.addMouseListener(mouseHandler);
            textField.addMouseListener(mouseHandler);
        }
        if (keyHandler == null) {
            keyHandler = new KeyHandler(this);
            listBox.addKeyListener(keyHandler);
        }
        if (textKeyHandler == null) {
            textKeyHandler = new ComboBoxKeyAdapter(this);
            textField.addKeyListener(textKeyHandler);
        }
        if (itemHandler == null) {
            itemHandler = new ComboItemListener(this);
            listBox.addItemListener(itemHandler);
        }
        if (buttonHandler == null) {
            buttonHandler = new ButtonActionHandler(this);
            arrowButton.addActionListener(buttonHandler);
        }
        if (focusHandler == null) {
            focusHandler = new FocusHandler(this);
            addFocusListener(focusHandler);
            arrowButton.addFocusListener(focusHandler);
            textField.addFocusListener(focusHandler);
        }
    }
    
    /**
     * Detaches every handler that addNotify attached and nulls it, so a later addNotify builds
     * fresh ones; the peer is released only after the listeners are gone.
     */
    public final synchronized void removeNotify() {
        if (mouseHandler != null) {
            listBox.removeMouseListener(mouseHandler);
            textField.removeMouseListener(mouseHandler);
            mouseHandler = null;
        }
        if (keyHandler != null) {
            listBox.removeKeyListener(keyHandler);
            keyHandler = null;
        }
        if (textKeyHandler != null) {
            textField.removeKeyListener(textKeyHandler);
            textKeyHandler = null;
        }
        if (itemHandler != null) {
            listBox.removeItemListener(itemHandler);
            itemHandler = null;
        }
        if (buttonHandler != null) {
            arrowButton.removeActionListener(buttonHandler);
            buttonHandler = null;
        }
        if (focusHandler != null) {
            removeFocusListener(focusHandler);
            arrowButton.removeFocusListener(focusHandler);
            textField.removeFocusListener(focusHandler);
            focusHandler = null;
        }
        super.removeNotify();
    }
    
    /**
     * Ignores the request, so no manager can override the bounds set by layoutComponents.
     */
    public final void setLayout(LayoutManager manager) {}
    
    public final void validate() {
        super.validate();
        layoutComponents();
    }
    
    public final synchronized void addActionListener(ActionListener listener) {
        actionListener =AWTEventMulticaster.add(actionListener, listener);
    }
    
    public final synchronized void removeActionListener(ActionListener listener) {
        actionListener =AWTEventMulticaster.remove(actionListener, listener);
    }
    
    public final synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }
    
    public final synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
    
    /**
     * Delivers one ACTION_PERFORMED event, with s as the command string, to the whole chain on the
     * caller's thread; it does nothing when no listener is registered.
     */
    protected final void fireAction(String s) {
        if (actionListener != null) {
            actionListener.actionPerformed(new ActionEvent(this,
                    ActionEvent.ACTION_PERFORMED,
                    s));
        }
    }
    
    protected final void fireAction() {
        fireAction(null);
    }
    
    /**
     * Places children from the current panel size. buttonSize is the larger of the arrow's
     * preferred width and height, raised to the text field's preferred height if that is taller.
     * For example, panel width 150, buttonSize 22 and border 1 give a text field 126 wide and the
     * square button at x 128.
     */
    private void layoutComponents() {
        Dimension dimension = size();
        Dimension arrowPreferred = arrowButton.getPreferredSize();
        Dimension textPreferred = textField.getPreferredSize();
        buttonSize =Math.max(arrowPreferred.width, arrowPreferred.height);
        if (textPreferred.height > buttonSize)
            buttonSize = textPreferred.height;
        textField.reshape(0,
                0,
                (dimension.width - 1) - buttonSize - borderWidth,
                textPreferred.height);
        arrowButton.setBounds(dimension.width - buttonSize,
                0,
                buttonSize,
                buttonSize);
        arrowButton.setMargins(1,
                1,
                4,
                3);
        // When down, the list sits just below the button row and spans the full panel width.
        if (listDown) {
            if (getParent() != null) {
                int space = getParent().bounds().height -
                        boundsY - buttonSize -listOffset;
                // Example: parent height 300, boundsY 200, buttonSize 20 and offset 1 leave space
                // 79. If the list's minimum height is 150, then with a border height of 4 and row
                // height 15 the list is sized for (79-4)/15 = 5 rows.
                int height = listBox.getMinimumSize().height;
                // shrink the list to the rows that fit inside the parent
                if (space < height)
                    listHeight =listBox.getSizeForRows((space - listBox.getBorderHeight()) /listBox.getRowHeight()).height;
                else
                    listHeight = height;
            } else {
                // With no parent there is nothing to fit into, so the list gets its full minimum
                // height.
                listHeight = listBox.getMinimumSize().height;
            }
            listBox.reshape(0,
                    buttonSize +listOffset,
                    dimension.width,
                    listHeight);
        } else {
            // A collapsed list reserves no height in getPreferredSize or setListDown.
            listHeight = 0;
        }
    }
    
    /**
     * Matches the text left of the caret against the items in list order. Every item sharing at
     * least the first character is selected in turn, and the one sharing the longest prefix (the
     * earliest one on ties) becomes bestItem. The scan stops at the first item that starts with
     * the whole prefix, so itemIndex equals itemCount only when no item matched fully.
     */
    protected final void autoComplete() {
        if (searchable) {
            selectionStart = textField.getSelectionStart();
            // Only the part before the caret counts, so any characters after it are dropped from
            // the match.
            typedText = textField.getText().substring(0, selectionStart);
            if (!caseInsensitive)
                prefix = typedText;
            else
                prefix = typedText.toUpperCase();
            
            itemCount = listBox.getItemCount();
            itemIndex = 0;
            int length = prefix.length();
            int bestLength = 0;
            String bestItem="";
            // An empty prefix (caret at 0) changes nothing.
            if (length > 0) {
                while (itemIndex < itemCount) {
                    if (!caseInsensitive)
                        currentItem =listBox.getItem(itemIndex);
                    else
                        currentItem =listBox.getItem(itemIndex).toUpperCase();
                    
                    int matched = 0;
                    // Tests growing prefixes one character at a time, so a partial match still
                    // records how far it got. For example, typed "APX" against "APPLE" reaches
                    // length 2 before failing.
                    for (int prefixLength = 1; prefixLength <= length; prefixLength++) {
                        String candidate = prefix.substring(0, prefixLength);
                        if (!currentItem.startsWith(candidate)) {
                            matched = 0;
                            itemIndex++;
                            break;
                        } else {
                            try {
                                // Selecting on each partial match means the list ends on the last
                                // item that matched at least one character, unless a full match
                                // stopped the scan first.
                                listBox.select(itemIndex, true);
                            } catch (PropertyVetoException e) {
                            }
                            if (bestLength < prefixLength) {
                                bestLength = prefixLength;
                                // Takes the item from the list rather than from currentItem, so
                                // the text keeps the item's own case even when matching ignored
                                // case.
                                bestItem = listBox.getItem(itemIndex);
                            }
                            matched = 1;
                        }
                    }
                    
                    // Only a full-prefix match leaves matched at 1 and ends the search; a failed
                    // character reset it to 0 and advanced itemIndex.
                    if (matched != 0)
                        break;
                }
                // Example with items "APPLE" and "APRICOT": typing "apx" (no full match) gives the
                // text "APPLE" with the caret at 2, the best partial length; typing "apr" gives
                // "APRICOT" with the caret at 3, after the typed part.
                if (!editable) {
                    textField.setText(bestItem);
                    if (itemIndex == itemCount){
                        textField.select(bestLength, bestLength);
                    }else{
                        textField.select(selectionStart, selectionStart);
                    }
                    
                    // A caret at 0 here means bestLength was 0, because no item shared even the
                    // first character, so the text is cleared.
                    if (textField.getSelectionStart() == 0)
                        textField.setText("");
                    
                }
            }
        }
        textField.getText();
    }
}
