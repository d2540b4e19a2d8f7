/*
 * Specializes ValueIntervalPanel for double values by overriding its two factory methods to return
 * double-typed panels, one for two-sided intervals and one for single-sided intervals.
 */
package de.gallanix.lib.interval.view;

import de.gallanix.lib.interval.view.singlesided.SingleSidedDoubleValueIntervalPanel;
import de.gallanix.lib.interval.view.singlesided.SingleSidedValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedDoubleValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedValueIntervalPanel;

public class DoubleValueIntervalPanel extends ValueIntervalPanel {

  @Override
  protected TwoSidedValueIntervalPanel createTwoValueIntervalPanel() {
    // Builds a new instance on every call; nothing is cached here.
    return new TwoSidedDoubleValueIntervalPanel();
  }

  @Override
  protected SingleSidedValueIntervalPanel createSingleValueIntervalPanel() {
    return new SingleSidedDoubleValueIntervalPanel();
  }
}
