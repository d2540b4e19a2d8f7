/*
 * Specializes ValueIntervalPanel for string values, supplying new string-typed two-sided and
 * single-sided panels through its two factory overrides.
 */
package de.gallanix.lib.interval.view;

import de.gallanix.lib.interval.view.singlesided.SingleSidedStringValueIntervalPanel;
import de.gallanix.lib.interval.view.singlesided.SingleSidedValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedStringValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedValueIntervalPanel;

public class StringValueIntervalPanel extends ValueIntervalPanel {
  public StringValueIntervalPanel() {
    // Only calls the superclass constructor and adds no setup of its own.
    super();
  }

  protected TwoSidedValueIntervalPanel createTwoValueIntervalPanel() {
    return new TwoSidedStringValueIntervalPanel();
  }

  protected SingleSidedValueIntervalPanel createSingleValueIntervalPanel() {
    return new SingleSidedStringValueIntervalPanel();
  }
}
