/*
 * Uses two plain text fields as the ends of the two-sided interval panel and builds a
 * TwoSidedStringValueInterval directly from their text. Edits in either field notify the panel's
 * change listeners, and Enter in either notifies its action listeners. The create methods run
 * inside the superclass constructor, which is what gives both fields their values.
 */
package de.gallanix.lib.interval.view.twosided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedStringValueInterval;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TwoSidedStringValueIntervalPanel extends TwoSidedValueIntervalPanel {

  /**
   * Declared right before left, but the superclass constructor creates the left field first, so
   * assignment follows that order.
   */
  private JTextField rightValueField;
  private JTextField leftValueField;

  @Override
  protected JComponent createLeftValueComponent() {
    // Fourteen columns sets only the preferred width; the length of the text is not limited.
    leftValueField = new JTextField(14);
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
    rightValueField = new JTextField(14);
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

  public TwoSidedStringValueInterval getSelectedStringInterval() {
    try {
      // Text is passed unparsed, so an empty field gives an empty string; if the interval
      // constructor throws IllegalArgumentException the method returns null.
      return new TwoSidedStringValueInterval(
          getSelectedLeftBoundaryType(),
          leftValueField.getText(),
          getSelectedRightBoundaryType(),
          rightValueField.getText());
    }
    catch (IllegalArgumentException e) {
      return null;
    }
  }

  @Override
  public IValueInterval getSelectedInterval() {
    return getSelectedStringInterval();
  }

  @Override
  protected void setLeftValue(Object value) {
    // Any object is accepted and shown through its toString, so a later read returns that string
    // rather than the original object.
    leftValueField.setText(value.toString());
  }

  @Override
  protected void setRightValue(Object value) {
    rightValueField.setText(value.toString());
  }
}
