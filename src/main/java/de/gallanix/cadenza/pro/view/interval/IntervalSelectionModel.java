package de.gallanix.cadenza.pro.view.interval;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * State of an interval selection: each boundary with active flag, value and validity of the typed
 * value, and the format of the values. Every setter fires a change event only when the stored
 * state changes.
 */
public class IntervalSelectionModel extends AbstractChangeableModel {

  private String format;
  /**
   * Both boundaries start inactive and without a value.
   */
  private boolean lowerBoundaryActive;
  private Comparable lowerBoundary;
  /**
   * A new model counts both boundaries as valid until told otherwise.
   */
  private boolean lowerBoundaryValid = true;
  private boolean upperBoundaryActive;
  private Comparable upperBoundary;
  private boolean upperBoundaryValid = true;

  public String getFormat() {
    return format;
  }

  /**
   * Read by the selection component when it is created; set it before.
   */
  public void setFormat(String format) {
    // Unlike the other setters, this one fires no change event.
    this.format = format;
  }

  public boolean isLowerBoundaryActive() {
    return lowerBoundaryActive;
  }

  public void setLowerBoundaryActive(boolean active) {
    if (active != lowerBoundaryActive) {
      lowerBoundaryActive = active;
      fireChangeEvent();
    }
  }

  public Comparable getLowerBoundary() {
    return lowerBoundary;
  }

  public void setLowerBoundary(Comparable boundary) {
    // Equal values are compared with equals, so setting an equal value fires no event.
    if (!ObjectUtilities.equals(boundary, lowerBoundary)) {
      lowerBoundary = boundary;
      fireChangeEvent();
    }
  }

  public boolean isLowerBoundaryValid() {
    return lowerBoundaryValid;
  }

  public void setLowerBoundaryValid(boolean valid) {
    if (valid != lowerBoundaryValid) {
      lowerBoundaryValid = valid;
      fireChangeEvent();
    }
  }

  public boolean isUpperBoundaryActive() {
    return upperBoundaryActive;
  }

  public void setUpperBoundaryActive(boolean active) {
    if (active != upperBoundaryActive) {
      upperBoundaryActive = active;
      fireChangeEvent();
    }
  }

  public Comparable getUpperBoundary() {
    return upperBoundary;
  }

  public void setUpperBoundary(Comparable boundary) {
    if (!ObjectUtilities.equals(boundary, upperBoundary)) {
      upperBoundary = boundary;
      fireChangeEvent();
    }
  }

  public boolean isUpperBoundaryValid() {
    return upperBoundaryValid;
  }

  public void setUpperBoundaryValid(boolean valid) {
    if (valid != upperBoundaryValid) {
      upperBoundaryValid = valid;
      fireChangeEvent();
    }
  }
}
