/*
 * Keeps a calendar's selected date valid when its month or year combo box changes. It rebuilds the
 * date with the old day, then steps the day back until the date stays in the chosen month. It then
 * clears the selected row and repaints.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

final class DateChangeListener implements ActionListener {
    private CalendarPanel calendar;

    DateChangeListener(CalendarPanel calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        Object src;

        if ((src = e.getSource()) instanceof ComboBox) {
            int oldDay = calendar.selectedDate.getDate();
            int newMonth = calendar.monthBox.getSelectedIndex();
            int sameYear = calendar.selectedDate.getYear();

            // java.util.Date rolls an out-of-range day into the next month. Choosing February
            // (index 1) from January 31 in a non-leap year gives March 3. The loop then tries day
            // 30 (March 2), 29 (March 1) and 28, which stays in February.
            calendar.selectedDate = new Date(sameYear, newMonth, oldDay);
            // step the day back until it fits into the chosen month
            while (calendar.selectedDate.getMonth() != newMonth) {
                calendar.selectedDate = new Date(sameYear, newMonth, --oldDay);
                // The day index is reset only when the day had to be adjusted.
                calendar.selectedDayIndex = -1;
            }

            calendar.selectedRow = -1;
            calendar.repaint();
        }

        // This check is separate from the one above, so both branches run when yearBox is itself a
        // ComboBox.
        if (src == calendar.yearBox) {
            int oldDate = calendar.selectedDate.getDate();
            int sameMonth = calendar.selectedDate.getMonth();
            // The combo index is taken as the full year, and Date counts years from 1900. Moving
            // February 29 to a non-leap year first gives March 1, and then one step back gives
            // February 28.
            int newYear = calendar.yearBox.getSelectedIndex() + -1900;

            calendar.selectedDate = new Date(newYear, sameMonth, oldDate);
            // step the day back until it fits into the month of the chosen year
            while (calendar.selectedDate.getMonth() != sameMonth) {
                calendar.selectedDate = new Date(newYear, sameMonth, --oldDate);
                calendar.selectedDayIndex = -1;
            }

            calendar.selectedRow = -1;
            calendar.repaint();
        }
    }
}
