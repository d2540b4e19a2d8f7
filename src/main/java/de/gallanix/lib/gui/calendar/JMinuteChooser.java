package de.gallanix.lib.gui.calendar;

import java.util.Calendar;

/** Chooses a minute (0 to 59); fires "minute". */
public class JMinuteChooser extends JSpinField {

  public JMinuteChooser() {
    // Starts at the current minute of the default calendar.
    super(0, 59, Calendar.getInstance().get(Calendar.MINUTE), "minute"); //$NON-NLS-1$
  }
}
