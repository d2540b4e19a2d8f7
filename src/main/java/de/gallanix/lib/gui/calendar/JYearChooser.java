package de.gallanix.lib.gui.calendar;

import java.util.Calendar;

/** Chooses a year; fires "year" and shows the days of the year in a day chooser set. */
public class JYearChooser extends JSpinField {

  private JDayChooser dayChooser;

  public JYearChooser() {
    // Years 1 to 9999; starts at the current year.
    super(1, 9999, Calendar.getInstance().get(Calendar.YEAR), "year"); //$NON-NLS-1$
  }

  public void setDayChooser(JDayChooser dayChooser) {
    this.dayChooser = dayChooser;
    // The day chooser takes the current year at once.
    dayChooser.setYear(getValue());
  }

  public int getYear() {
    return getValue();
  }

  public void setYear(int year) {
    setValue(year);
  }

  @Override
  public void setValue(int newValue) {
    super.setValue(newValue);
    // Passes the bounded value, so the day chooser never sees a year outside 1 to 9999.
    if (dayChooser != null) {
      dayChooser.setYear(getValue());
    }
  }
}
