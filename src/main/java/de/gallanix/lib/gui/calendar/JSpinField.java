package de.gallanix.lib.gui.calendar;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A spinner for whole numbers between a minimum and a maximum; a change of the value is fired as
 * property change of the given property name.
 */
public class JSpinField extends JPanel {

  private final String propertyName;
  private final SpinnerNumberModel model;
  private int value;

  public JSpinField(int minimum, int maximum, int value, String propertyName) {
    super(new BorderLayout());
    this.propertyName = propertyName;
    this.value = value;
    // The start value must lie within minimum and maximum, or the model throws.
    model = new SpinnerNumberModel(value, minimum, maximum, 1);
    final JSpinner spinner = new JSpinner(model);
    // The pattern "#" shows the number without grouping separators.
    spinner.setEditor(new JSpinner.NumberEditor(spinner, "#")); //$NON-NLS-1$
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // Typing or spinning goes through setValue, so bounding and the event happen in one place.
        setValue(model.getNumber().intValue());
      }
    });
    add(spinner, BorderLayout.CENTER);
  }

  public int getValue() {
    return value;
  }

  /** Sets the value, kept within minimum and maximum. */
  public void setValue(int newValue) {
    final int bounded = Math.max(((Number) model.getMinimum()).intValue(),
        Math.min(((Number) model.getMaximum()).intValue(), newValue));
    final int oldValue = value;
    value = bounded;
    // Set only on a difference, so the model's change listener does not call back forever.
    if (model.getNumber().intValue() != bounded) {
      model.setValue(Integer.valueOf(bounded));
    }
    // Fires only when the bounded value differs from the old one.
    firePropertyChange(propertyName, oldValue, bounded);
  }
}
