package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListBoxTest {
    private final List<Object> fired = new ArrayList<>();

    /** a list of ten items showing four rows */
    private ListBox list(boolean multiple) throws Exception {
        ListBox list = new ListBox("test");
        list.setMultipleSelection(multiple);
        for (int i = 0; i < 10; i++)
            list.addItem(null, "item " + i, false);
        list.setBounds(0, 0, 100, 4 * list.getRowHeight() + list.getBorderHeight());
        list.addItemListener(e -> fired.add(e.getItem()));
        return list;
    }

    private static void key(Component c, int code, int modifiers) {
        // sent to the key listeners directly: dispatchEvent would go to the focus owner
        for (KeyListener l : c.getKeyListeners())
            l.keyPressed(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
    }

    private static void click(ListBox list, int row, int modifiers) {
        int y = 1 + row * list.getRowHeight() + 2;
        for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
            list.dispatchEvent(new MouseEvent(list, id, 0, modifiers, 5, y, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    void keysMoveTheSingleSelectionAndStopAtTheEnds() throws Exception {
        ListBox list = list(false);
        int[] keys = {KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_PAGE_DOWN, KeyEvent.VK_END, KeyEvent.VK_DOWN,
                KeyEvent.VK_PAGE_UP, KeyEvent.VK_HOME, KeyEvent.VK_UP};
        for (int k : keys)
            key(list, k, 0);
        key(list, KeyEvent.VK_DOWN, InputEvent.CTRL_DOWN_MASK);
        // moves past an end and Ctrl keys do nothing; each move fires the new index
        assertEquals(List.of(0, 1, 5, 9, 5, 0), fired);
        assertEquals("item 0", list.getSelectedItem());
    }

    @Test
    void shiftKeysExtendARangeFromTheSelectedItem() throws Exception {
        ListBox list = list(true);
        list.select(2, true);
        key(list, KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK);
        key(list, KeyEvent.VK_DOWN, InputEvent.SHIFT_DOWN_MASK);
        assertArrayEquals(new Object[] {"item 2", "item 3", "item 4"}, list.getSelectedObjects());
        key(list, KeyEvent.VK_UP, InputEvent.SHIFT_DOWN_MASK);
        assertArrayEquals(new Object[] {"item 2", "item 3"}, list.getSelectedObjects());
        key(list, KeyEvent.VK_DOWN, 0);
        assertArrayEquals(new Object[] {"item 4"}, list.getSelectedObjects());
    }

    @Test
    void mouseSelectsTogglesAndExtends() throws Exception {
        ListBox list = list(true);
        click(list, 1, 0);
        click(list, 3, InputEvent.CTRL_DOWN_MASK);
        assertArrayEquals(new Object[] {"item 1", "item 3"}, list.getSelectedObjects());
        click(list, 2, InputEvent.SHIFT_DOWN_MASK);
        assertArrayEquals(new Object[] {"item 2", "item 3"}, list.getSelectedObjects());
        click(list, 0, InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK);
        assertArrayEquals(new Object[] {"item 0", "item 1", "item 2", "item 3"}, list.getSelectedObjects());
        // a plain click fires its index; Shift or Ctrl clicks fire -1
        assertEquals(List.of(1, -1, -1, -1), fired);
    }
}
