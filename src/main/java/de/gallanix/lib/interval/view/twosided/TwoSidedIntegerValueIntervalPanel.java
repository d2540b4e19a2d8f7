/*
 * Fills the two value slots of the two-sided interval panel with integer fields and reads them
 * back as a TwoSidedIntegerValueInterval. Each field forwards text insertions and removals to the
 * panel's change listeners and Enter presses to its action listeners, so callers can re-read
 * getSelectedInterval after either event. Both fields are created during the superclass
 * constructor through the create methods.
 */
package de.gallanix.lib.interval.view.twosided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedIntegerValueInterval;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.textfield.IntegerField;

public class TwoSidedIntegerValueIntervalPanel extends TwoSidedValueIntervalPanel {

  /**
   * Set from the create methods during superclass construction, before this class's own field
   * initializers would run, so they must stay without initializers.
   */
  private IntegerField leftValueField;
  private IntegerField rightValueField;

  @Override
  protected JComponent createLeftValueComponent() {
    leftValueField = new IntegerField(0, 7);
    leftValueField.getDocument().addDocumentListener(new DocumentListener() {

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

    // Action events from the text field, such as pressing Enter, are relayed as the panel's own
    // action event, with the panel rather than the field as source.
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
    rightValueField = new IntegerField(0, 7);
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

  /**
   * Reads both fields with getInt and pairs them with the selected boundary types; any
   * IllegalArgumentException, which includes NumberFormatException, becomes a null result, so
   * callers must check for null before using the interval.
   */
  public TwoSidedIntegerValueInterval getSelectedIntegerInterval() {
    try {
      return new TwoSidedIntegerValueInterval(
          getSelectedLeftBoundaryType(),
          leftValueField.getInt(),
          getSelectedRightBoundaryType(),
          rightValueField.getInt());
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
    // Goes through the text rather than the field's number, so the value is formatted by its
    // toString and parsed again when the interval is next read.
    leftValueField.setText(value.toString());
  }

  @Override
  protected void setRightValue(Object value) {
    rightValueField.setText(value.toString());
  }
}
