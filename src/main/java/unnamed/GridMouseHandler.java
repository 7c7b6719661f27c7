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

        int hh = 0;

        if (panel.expandedHeader) {
            hh = 70;
            panel.titleHeight = 14;
            panel.titleInset = 6;
            panel.headerInset = 6;
        } else {
            hh = 40;
            panel.headerInset = 0;
        }

        Rectangle r = panel.bounds();

        // the grid has 7 columns and 7 rows; the first row below the header holds the day names
        int _h = (r.height - hh - 12) / 7;
        int _w = (r.width - 32) / 7;

        if ((x >= 15) && (x < (r.width - 15)))
            if ((y >= (hh + _h)) && (y < r.height - 14)) {

                panel.selectedColumn = (x - 16) / _w;
                panel.selectedRow = (y - hh - _h) / _h;

                panel.repaint();

                panel.highlightIndex = -1;
            }
    }
}
