package de.gallanix.lib.gui.calendar;

import java.util.Calendar;

/** Chooses an hour (0 to 23); fires "hour". */
public class JHourChooser extends JSpinField {

  public JHourChooser() {
    // Starts at the current hour of the default calendar.
    super(0, 23, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), "hour"); //$NON-NLS-1$
  }
}
