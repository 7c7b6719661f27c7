package unnamed;

import java.awt.Panel;

/**
 * Search panel: four search field values and four filters.
 */
public final class QueryPanel extends Panel {
    String firstField;
    String secondField;
    String thirdField;
    String fourthField;
    String elementFilter;
    String taskFilter;
    String keyFilter;
    String titleFilter;

    final void clearFields() {
        repaint();
    }

    final void updateView() {
        repaint();
    }
}
