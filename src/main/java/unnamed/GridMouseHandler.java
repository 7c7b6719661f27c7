package unnamed;

import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves the calendar selection to the grid cell that was clicked.
 */

final class GridMouseHandler extends MouseAdapter {

    private CalendarPanel panel;

    GridMouseHandler(CalendarPanel panel) {
        this.panel = panel;
    }

    @Override
    public final synchronized void mousePressed(MouseEvent e) {

        int x = e.getX();
        int y = e.getY();

        int headerHeight = 0;

        if (panel.expandedHeader) {
            headerHeight = 70;
            panel.titleHeight = 14;
            panel.titleInset = 6;
            panel.headerInset = 6;
        } else {
            headerHeight = 40;
            panel.headerInset = 0;
        }

        Rectangle r = panel.bounds();

        // the grid has 7 columns and 7 rows; the first row below the header holds the day names
        int cellHeight = (r.height - headerHeight - 12) / 7;
        int cellWidth = (r.width - 32) / 7;

        if ((x >= 15) && (x < (r.width - 15)))
            if ((y >= (headerHeight + cellHeight)) && (y < r.height - 14)) {

                panel.selectedColumn = (x - 16) / cellWidth;
                panel.selectedRow = (y - headerHeight - cellHeight) / cellHeight;

                panel.repaint();

                panel.highlightIndex = -1;
            }
    }
}
