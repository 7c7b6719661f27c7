package unnamed;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.beans.PropertyVetoException;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

/**
 * A month calendar: month and year combo boxes above a grid of the days. A click on a day selects
 * it (GridMouseHandler); the combo boxes change the month and year (DateChangeListener).
 */
public final class CalendarPanel extends Panel {
    Date selectedDate;
    ComboBox monthBox = new ComboBox();
    /** the index of a year in this list is the year itself */
    ComboBox yearBox = new ComboBox();
    /** grid cell of the selected day, -1 until worked out */
    int selectedDayIndex = -1;
    /** grid row and column of the selected day; a row of -1 takes them from selectedDate */
    int selectedRow = -1;
    int selectedColumn = -1;
    /** cell drawn highlighted, -1 for none */
    int highlightIndex = -1;
    /** shows the selected date as a title above the combo boxes */
    boolean expandedHeader = false;
    int titleHeight = 0;
    int titleInset = 0;
    int headerInset = 0;

    public CalendarPanel(Date date) {
        selectedDate = date != null ? date : new Date();
        super.setLayout(null);
        String[] months = new DateFormatSymbols().getMonths();
        int year = selectedDate.getYear() + 1900;
        try {
            for (int i = 0; i < 12; i++)
                monthBox.selectItem(months[i]);
            for (int i = 0; i <= year + 100; i++)
                yearBox.selectItem(Integer.toString(i));
            monthBox.selectIndex(selectedDate.getMonth());
            yearBox.selectIndex(year);
        } catch (PropertyVetoException e) {}
        add(monthBox);
        add(yearBox);
        DateChangeListener dateListener = new DateChangeListener(this);
        monthBox.addActionListener(dateListener);
        yearBox.addActionListener(dateListener);
        addMouseListener(new GridMouseHandler(this));
    }

    /**
     * The selected date in the default locale's long date format.
     */
    public final String getSelectedText() {
        resolveSelection();
        return DateFormat.getDateInstance(DateFormat.LONG).format(selectedDate);
    }

    /**
     * Takes the date from a clicked day cell, or the cell from the date.
     */
    private void resolveSelection() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedRow != -1) {
            int day = selectedRow * 7 + selectedColumn - offset + 1;
            // a click on an empty cell keeps the date
            if (selectedColumn >= 0 && selectedColumn < 7 && day >= 1 && day <= days)
                selectedDate = new Date(selectedDate.getYear(), selectedDate.getMonth(), day);
        }
        selectedDayIndex = offset + selectedDate.getDate() - 1;
        selectedRow = selectedDayIndex / 7;
        selectedColumn = selectedDayIndex % 7;
    }

    /**
     * Places the month and year boxes in the header.
     */
    public final void doLayout() {
        int width = size().width - 30;
        int y = 8 + headerInset + (expandedHeader ? titleHeight + titleInset : 0);
        monthBox.setBounds(15, y, width * 3 / 5 - 5, monthBox.getPreferredSize().height);
        yearBox.setBounds(15 + width * 3 / 5, y, width - width * 3 / 5, yearBox.getPreferredSize().height);
    }

    /**
     * Draws the day names and the days of the month on a grid of 7 columns by 7 rows below the
     * header, with the same cells as GridMouseHandler.
     */
    public final void paint(Graphics g) {
        resolveSelection();
        Rectangle r = bounds();
        int hh = expandedHeader ? 70 : 40;
        int h = (r.height - hh - 12) / 7;
        int w = (r.width - 32) / 7;
        FontMetrics metrics = g.getFontMetrics();
        g.setColor(Color.black);
        if (expandedHeader)
            g.drawString(getSelectedText(), titleInset, titleInset + titleHeight);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int column = 0; column < 7; column++) {
            String name = names[(calendar.getFirstDayOfWeek() - 1 + column) % 7 + 1];
            g.drawString(name, 16 + column * w + (w - metrics.stringWidth(name)) / 2, hh + (h + metrics.getAscent()) / 2);
        }
        g.drawLine(16, hh + h - 1, 16 + 7 * w, hh + h - 1);
        int offset = selectedDayIndex - selectedDate.getDate() + 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            int x = 16 + (index % 7) * w;
            int y = hh + h + (index / 7) * h;
            if (index == selectedDayIndex || index == highlightIndex) {
                g.setColor(SystemColor.textHighlight);
                g.fillRect(x + 1, y + 1, w - 2, h - 2);
                g.setColor(SystemColor.textHighlightText);
            } else {
                g.setColor(Color.black);
            }
            String text = Integer.toString(day);
            g.drawString(text, x + (w - metrics.stringWidth(text)) / 2, y + (h + metrics.getAscent()) / 2);
        }
    }
}
