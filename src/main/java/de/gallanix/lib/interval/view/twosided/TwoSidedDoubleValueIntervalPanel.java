/*
 * Supplies double-valued text fields for the two ends of the generic two-sided interval panel and
 * builds a TwoSidedDoubleValueInterval from the current boundary choices and field values. Typing
 * or deleting in either field raises the panel's change event, and pressing Enter raises its
 * action event. The fields are created from the superclass constructor through the create methods,
 * so they exist by the time any other method runs.
 */
package de.gallanix.lib.interval.view.twosided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedDoubleValueInterval;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.textfield.DoubleField;

public class TwoSidedDoubleValueIntervalPanel extends TwoSidedValueIntervalPanel {

  /**
   * Assigned inside createLeftValueComponent while the superclass constructor is running; giving
   * these fields an initializer would overwrite them with that value after the superclass
   * constructor returns.
   */
  private DoubleField leftValueField;
  private DoubleField rightValueField;

  @Override
  protected JComponent createLeftValueComponent() {
    leftValueField = new DoubleField(7, 0.0);
    leftValueField.getDocument().addDocumentListener(new DocumentListener() {

      @Override
      public void insertUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      // Only attribute changes arrive here, and they do not alter the typed number, so no event is
      // fired.
      @Override
      public void changedUpdate(DocumentEvent e) {
      }
    });

    leftValueField.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireActionEvent();
      }
    });
    return leftValueField;
  }

  @Override
  protected JComponent createRightValueComponent() {
    rightValueField = new DoubleField(7, 0.0);
    rightValueField.getDocument().addDocumentListener(new DocumentListener() {

      @Override
      public void insertUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void removeUpdate(DocumentEvent e) {
        fireChangeEvent();
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
      }
    });

    rightValueField.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireActionEvent();
      }
    });
    return rightValueField;
  }

  public TwoSidedDoubleValueInterval getSelectedIntegerInterval() {
    // Returns null instead of throwing when a NumberFormatException or another
    // IllegalArgumentException escapes while reading the fields or building the interval;
    // NumberFormatException is a subclass of IllegalArgumentException, so both catches give the
    // same result.
    try {
      return new TwoSidedDoubleValueInterval(
          getSelectedLeftBoundaryType(),
          leftValueField.getValue(),
          getSelectedRightBoundaryType(),
          rightValueField.getValue());
    }
    catch (NumberFormatException e) {
      return null;
    }
    catch (IllegalArgumentException e) {
      return null;
    }
  }

  @Override
  public IValueInterval getSelectedInterval() {
    return getSelectedIntegerInterval();
  }

  @Override
  protected void setLeftValue(Object value) {
    // setText replaces the whole document, so the document listener sees a removal and/or an
    // insertion and change listeners are notified; a null value throws NullPointerException.
    leftValueField.setText(value.toString());
  }

  @Override
  protected void setRightValue(Object value) {
    rightValueField.setText(value.toString());
  }
}
