package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.beans.PropertyVetoException;

import org.junit.jupiter.api.Test;

class VetoListenerTest {

    @Test
    void arrowDirectionIsZeroToThree() throws Exception {
        ArrowButton button = new ArrowButton(3);
        button.setDirection(0);
        button.setDirection(3);
        assertEquals("Invalid direction: 4", assertThrows(PropertyVetoException.class, () -> button.setDirection(4)).getMessage());
        assertThrows(PropertyVetoException.class, () -> button.setDirection(-1));
    }

    @Test
    void currentValueStaysWithinTheInclusiveBounds() throws Exception {
        BoundedIntegerField field = new BoundedIntegerField();
        field.setValue(10);
        field.setValue(0);
        assertEquals("Invalid current value: 11", assertThrows(PropertyVetoException.class, () -> field.setValue(11)).getMessage());
        assertThrows(PropertyVetoException.class, () -> field.setValue(-1));
        assertEquals("0", field.getValueText());
    }

    @Test
    void bevelSizeIsNotNegative() throws Exception {
        BevelSettings settings = new BevelSettings();
        settings.setBevelSize(0);
        assertEquals("Invalid bevel size: -1", assertThrows(PropertyVetoException.class, () -> settings.setBevelSize(-1)).getMessage());
    }
}
