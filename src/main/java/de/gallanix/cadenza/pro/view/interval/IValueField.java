package de.gallanix.cadenza.pro.view.interval;

import javax.swing.JTextField;

/**
 * Text field for one boundary value of an interval (date or number).
 */
public interface IValueField {

  public JTextField getContent();

  /**
   * Meaningful only while isValid returns true, so check that first.
   */
  public Comparable getValue();

  /**
   * Replaces the text shown in the field.
   */
  public void setValue(Comparable value);

  /** Returns <code>true</code> if the text is a valid value. */
  public boolean isValid();
}
