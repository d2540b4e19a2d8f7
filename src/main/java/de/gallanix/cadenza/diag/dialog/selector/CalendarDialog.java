/*
 * Provides a chooser dialog that shows a calendar and the standard chooser buttons. It can start
 * from a given date and reports the date currently shown in the calendar. Either a Frame or a
 * Dialog can own it.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.dialog.StandardChooserDialog;
import de.gallanix.lib.gui.calendar.JCalendar;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class CalendarDialog extends StandardChooserDialog {

  private JCalendar calendarPanel;

  public CalendarDialog(Frame owner, String title, Date date) {
    super(owner, title);
    setContentPane(createContent(date));
  }

  public CalendarDialog(Dialog owner, String title, Date date) {
    super(owner, title);
    setContentPane(createContent(date));
  }

  private Container createContent(Date date) {
    JPanel content = new JPanel(new BorderLayout());
    content.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    calendarPanel = new JCalendar(true);
    content.add(calendarPanel);
    // With a null date, the calendar keeps its own initial setting.
    if (date != null) {
      Calendar calendar = new GregorianCalendar();
      calendar.setTime(date);
      calendarPanel.setCalendar(calendar);
    }
    content.add(createButtonPanel(), BorderLayout.SOUTH);
    return content;
  }

  /**
   * Returns the calendar's date whether or not the dialog was cancelled, so callers must check
   * isCanceled first.
   */
  public Date getSelectedDate() {
    return calendarPanel.getCalendar().getTime();
  }

}
