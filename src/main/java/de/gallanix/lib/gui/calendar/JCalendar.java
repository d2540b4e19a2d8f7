/*
 * Builds a date picker from a month component, a year chooser and a day chooser, and keeps the day
 * chooser showing the chosen month and year. The month is either a spinner counting 1 to 12, whose
 * "month" changes a listener forwards to the day chooser as 0 to 11, or a month chooser that is
 * given the day chooser directly. The year chooser likewise updates the day chooser itself.
 * getCalendar assembles the date from the three choosers, and setCalendar pushes a date into all
 * of them.
 */
package de.gallanix.lib.gui.calendar;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Chooses a date: month and year above the days of the month. The month is chosen in a spinner
 * (1 to 12) or in a list of the month names.
 */
public class JCalendar extends JPanel {

  /**
   * Holds the last date set; getCalendar copies it to keep the time of day and the other fields.
   */
  private final Calendar calendar = Calendar.getInstance();
  private final JDayChooser dayChooser = new JDayChooser();
  private final JYearChooser yearChooser = new JYearChooser();
  private final JSpinField monthSpinner;
  private final JMonthChooser monthChooser;

  public JCalendar(boolean monthSpinner) {
    super(new BorderLayout());
    final JPanel top = new JPanel(new BorderLayout());
    final JComponent monthComponent;
    if (monthSpinner) {
      this.monthSpinner = new JSpinField(1, 12, calendar.get(Calendar.MONTH) + 1, "month"); //$NON-NLS-1$
      this.monthChooser = null;
      monthComponent = this.monthSpinner;
    }
    else {
      this.monthSpinner = null;
      this.monthChooser = new JMonthChooser();
      this.monthChooser.setDayChooser(dayChooser);
      monthComponent = this.monthChooser.getContent();
    }
    top.add(monthComponent, BorderLayout.CENTER);
    top.add(yearChooser, BorderLayout.EAST);
    add(top, BorderLayout.NORTH);
    add(dayChooser, BorderLayout.CENTER);
    yearChooser.setDayChooser(dayChooser);
    final PropertyChangeListener listener = new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent e) {
        // The spinner counts 1 to 12 and the day chooser 0 to 11, hence the minus one; for the
        // month chooser nothing is done here.
        if ("month".equals(e.getPropertyName()) && JCalendar.this.monthSpinner != null) { //$NON-NLS-1$
          dayChooser.setMonth(JCalendar.this.monthSpinner.getValue() - 1);
        }
      }
    };
    monthComponent.addPropertyChangeListener(listener);
    // Syncs all three choosers to the calendar's initial value, the current date.
    setCalendar(calendar);
  }

  /** The chosen date (at the time of day of the calendar set last). */
  public Calendar getCalendar() {
    final Calendar result = (Calendar) calendar.clone();
    result.set(Calendar.DAY_OF_MONTH, 1);
    result.set(Calendar.YEAR, yearChooser.getYear());
    // A spinner value of 3 gives month 2, March; the month chooser already counts from 0.
    result.set(Calendar.MONTH, monthSpinner != null ? monthSpinner.getValue() - 1 : monthChooser.getMonth());
    result.set(Calendar.DAY_OF_MONTH, dayChooser.getDay());
    return result;
  }

  public void setCalendar(Calendar newCalendar) {
    // Only the time of newCalendar is copied; the instance itself is not kept.
    calendar.setTime(newCalendar.getTime());
    yearChooser.setYear(calendar.get(Calendar.YEAR));
    if (monthSpinner != null) {
      monthSpinner.setValue(calendar.get(Calendar.MONTH) + 1);
    }
    else {
      monthChooser.setMonth(calendar.get(Calendar.MONTH));
    }
    // Year and month are set before the day because each of those steps clamps the day chooser's
    // current day to the month shown; setting the day last lets the requested day win, clamped
    // only against the final month.
    dayChooser.setMonth(calendar.get(Calendar.MONTH));
    dayChooser.setDay(calendar.get(Calendar.DAY_OF_MONTH));
  }
}
