package de.gallanix.cadenza.pro.view.interval;

/**
 * Appearance of one boundary panel of an interval selection.
 */
public interface IIntervalBoundaryConfiguration {

  /**
   * Text of the check box that switches this boundary on and off.
   */
  public String getTitle();

  /**
   * When false, the field is read-only and its text never reaches the model.
   */
  public boolean isDateEditable();

  /** Number of columns of a date field. */
  public int getDateFieldLength();
}
