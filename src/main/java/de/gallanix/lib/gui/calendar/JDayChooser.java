/*
 * Shows one month as a 7 by 7 grid: a row of weekday names starting at the locale's first day of
 * the week, then 42 day buttons, of which only those holding a day of the month are visible. The
 * calendar field tracks the month and year shown, and day holds the chosen day. setMonth, setYear
 * and button clicks all end in setDay, which clamps the day, relabels the buttons through
 * updateDays and fires "day".
 */
package de.gallanix.lib.gui.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Shows the days of a month as buttons under the weekday names (weeks starting as the locale
 * says); a click chooses the day and fires "day".
 */
public class JDayChooser extends JPanel {

  private final JLabel[] weekdayLabels = new JLabel[7];
  /**
   * 42 buttons are six weeks, enough for 31 days starting as late as the seventh column.
   */
  private final JButton[] dayButtons = new JButton[42];
  private final Calendar calendar = Calendar.getInstance();
  private int day;

  public JDayChooser() {
    super(new GridLayout(7, 7));
    day = calendar.get(Calendar.DAY_OF_MONTH);
    final String[] names = new DateFormatSymbols(getLocale()).getShortWeekdays();
    for (int i = 0; i < 7; i++) {
      // Maps grid column i to a Calendar weekday constant (1 Sunday to 7 Saturday): with Monday
      // first (2), i = 0 gives 2 and i = 6 gives (1 + 6) % 7 + 1 = 1, Sunday. The constant indexes
      // getShortWeekdays directly.
      final int weekday = (calendar.getFirstDayOfWeek() - 1 + i) % 7 + 1;
      weekdayLabels[i] = new JLabel(names[weekday], SwingConstants.CENTER);
      add(weekdayLabels[i]);
    }
    for (int i = 0; i < dayButtons.length; i++) {
      final JButton button = new JButton();
      button.setMargin(new Insets(1, 1, 1, 1));
      button.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Buttons outside the month are hidden and carry empty text, so clicks come from buttons
          // that hold a number.
          setDay(Integer.parseInt(button.getText()));
        }
      });
      dayButtons[i] = button;
      add(button);
    }
    updateDays();
  }

  public int getDay() {
    return day;
  }

  /** Chooses the day, kept within the days of the month. */
  public void setDay(int newDay) {
    final int oldDay = day;
    // E.g. day 31 after a switch to April becomes 30, and anything below 1 becomes 1; JComponent
    // fires "day" only when the value actually changes.
    day = Math.max(1, Math.min(newDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    updateDays();
    firePropertyChange("day", oldDay, day); //$NON-NLS-1$
  }

  /** month: 0 (January) to 11. */
  public void setMonth(int month) {
    // The day is reset to 1 before the month changes so a day such as 31 cannot roll the lenient
    // calendar on: 31 January set to February would otherwise land in early March, and the maximum
    // would be taken from March.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.MONTH, month);
    setDay(day);
  }

  public void setYear(int year) {
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.YEAR, year);
    setDay(day);
  }

  @Override
  public void setFont(Font font) {
    super.setFont(font);
    // The look and feel sets a font from inside the JPanel constructor, before the button array
    // exists, and the first button may still be missing later in construction; both cases are
    // skipped.
    if (dayButtons != null && dayButtons[0] != null) {
      for (JButton button : dayButtons) {
        button.setFont(font);
      }
    }
  }

  private void updateDays() {
    final Calendar first = (Calendar) calendar.clone();
    first.set(Calendar.DAY_OF_MONTH, 1);
    // Number of leading empty cells: a month starting on Wednesday (4) with Monday first (2) gives
    // offset 2, so button 2 shows day 1.
    final int offset = (first.get(Calendar.DAY_OF_WEEK) - first.getFirstDayOfWeek() + 7) % 7;
    final int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
    for (int i = 0; i < dayButtons.length; i++) {
      final int buttonDay = i - offset + 1;
      final boolean inMonth = buttonDay >= 1 && buttonDay <= days;
      dayButtons[i].setText(inMonth ? String.valueOf(buttonDay) : ""); //$NON-NLS-1$
      dayButtons[i].setVisible(inMonth);
      // A null foreground lets the button fall back to its default colour.
      dayButtons[i].setForeground(buttonDay == day ? Color.RED : null);
    }
    // Leaves the calendar on the chosen day so its fields match the selection; setMonth and
    // setYear move it back to day 1 before their own change.
    calendar.set(Calendar.DAY_OF_MONTH, day);
  }
}
