/*
 * Wraps a combo box listing the twelve month names for the combo box locale and keeps a zero-based
 * month number (0 is January, as in Calendar.MONTH) in step with its selection. When the user
 * picks a month, the item listener calls setMonth without selecting the row again. A programmatic
 * setMonth selects the matching row. Both paths pass the month to an optional day chooser and fire
 * a "month" property change on the combo box, which is where listeners added through this class
 * are registered.
 */
package de.gallanix.lib.gui.calendar;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.model.ObjectModel;

/**
 * Month selection combo box, initialized from an {@link ObjectModel} of a {@link Calendar}.
 */
@Deprecated
public class JMonthChooser {

  private int month;
  private JDayChooser dayChooser;

  private final JComboBox comboBox = new JComboBox();

  public JMonthChooser() {
    this(new ObjectModel<Calendar>(new GregorianCalendar()));
  }

  public JMonthChooser(ObjectModel<Calendar> model) {
    // Registered before the names are filled in, so filling the box also runs through this
    // listener; the index check skips deselection events, where no row is selected.
    comboBox.addItemListener(new ItemListener() {
      @Override
      public void itemStateChanged(ItemEvent event) {
        int index = comboBox.getSelectedIndex();
        if (index >= 0) {
          // False keeps the row from being selected again from inside its own selection event.
          setMonth(index, false);
        }
      }
    });
    this.dayChooser = null;
    initNames();
    // The model value is only read here; later changes to the model are not followed.
    this.setMonth(model.getValue().get(Calendar.MONTH));
  }

  public int getMonth() {
    return month;
  }

  public void initNames() {
    // refilling the combo box selects the first item, which resets month
    int selectedMonth = month;
    DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(comboBox.getLocale());
    // Only the first twelve entries are used, so month numbers 0 to 11 map directly to combo box
    // indices; for example, month 2 selects the third name.
    String monthNames[] = dateFormatSymbols.getMonths();
    // Clears the old names when the locale changes; on the first fill the box is still empty.
    if (comboBox.getItemCount() == 12) {
      comboBox.removeAllItems();
    }
    for (int monthIndex = 0; monthIndex < 12; monthIndex++) {
      comboBox.addItem(monthNames[monthIndex]);
    }
    comboBox.setSelectedIndex(selectedMonth);
  }

  public JComponent getContent() {
    return comboBox;
  }

  public void setDayChooser(JDayChooser dayChooser) {
    this.dayChooser = dayChooser;
  }

  public void setLocale(Locale l) {
    comboBox.setLocale(l);
    initNames();
  }

  public void setMonth(int newMonth) {
    setMonth(newMonth, true);
  }

  private void setMonth(int newMonth, boolean select) {
    int oldMonth = month;
    month = newMonth;
    if (select) {
      comboBox.setSelectedIndex(month);
    }
    if (dayChooser != null) {
      dayChooser.setMonth(month);
    }
    // Listeners get an event only when the month actually changes, since property change support
    // ignores equal old and new values.
    comboBox.firePropertyChange("month", oldMonth, month);
  }

  // # the following methods replicate the contained items methods
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    comboBox.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    comboBox.removePropertyChangeListener(listener);
  }

  public void setFont(Font font) {
    comboBox.setFont(font);
  }

  public void setForeground(Color fg) {
    comboBox.setForeground(fg);
  }

  public void setVisible(boolean visible) {
    comboBox.setVisible(visible);
  }

}
