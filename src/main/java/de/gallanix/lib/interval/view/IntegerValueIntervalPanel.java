/*
 * Specializes ValueIntervalPanel for integer values; its two factory overrides return new
 * integer-typed panels for the two-sided and single-sided interval forms.
 */
package de.gallanix.lib.interval.view;

import de.gallanix.lib.interval.view.singlesided.SingleSidedIntegerValueIntervalPanel;
import de.gallanix.lib.interval.view.singlesided.SingleSidedValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedIntegerValueIntervalPanel;
import de.gallanix.lib.interval.view.twosided.TwoSidedValueIntervalPanel;

public class IntegerValueIntervalPanel extends ValueIntervalPanel {

  @Override
  protected TwoSidedValueIntervalPanel createTwoValueIntervalPanel() {
    return new TwoSidedIntegerValueIntervalPanel();
  }

  @Override
  protected SingleSidedValueIntervalPanel createSingleValueIntervalPanel() {
    // Returns the single-sided integer variant under the SingleSidedValueIntervalPanel type that
    // the overridden method declares.
    return new SingleSidedIntegerValueIntervalPanel();
  }
}
