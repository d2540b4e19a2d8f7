package de.gallanix.lib.gui.calendar;

import java.util.Calendar;

/** Chooses a second (0 to 59); fires "second". */
public class JSecondChooser extends JSpinField {

  public JSecondChooser() {
    // Starts at the current second of the default calendar.
    super(0, 59, Calendar.getInstance().get(Calendar.SECOND), "second"); //$NON-NLS-1$
  }
}
