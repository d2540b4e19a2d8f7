/*
 * Checks how a NOT_EQUAL_TO interval intersects with a bound interval and with the single point it
 * excludes.
 */
package de.gallanix.lib.interval.model.singlesided;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SingleSidedValueIntervalTest {

  @Test
  public void notEqualIntervalMeetsABoundIntervalHoldingItsPoint() {
    final SingleSidedIntegerValueInterval notFive =
        new SingleSidedIntegerValueInterval(SingleSidedValueIntervalOperator.NOT_EQUAL_TO, 5);
    final SingleSidedIntegerValueInterval upToSeven =
        new SingleSidedIntegerValueInterval(SingleSidedValueIntervalOperator.LESS_OR_EQUAL_TO, 7);
    // "Not 5" and "up to 7" share values such as 4 and 6, so they intersect, and the check must
    // give the same result from either side.
    assertTrue(notFive.intersects(upToSeven));
    assertTrue(upToSeven.intersects(notFive));
    // The only value of EQUAL_TO 5 is the one that NOT_EQUAL_TO 5 excludes, so the two do not
    // meet.
    assertFalse(notFive.intersects(
        new SingleSidedIntegerValueInterval(SingleSidedValueIntervalOperator.EQUAL_TO, 5)));
  }
}
