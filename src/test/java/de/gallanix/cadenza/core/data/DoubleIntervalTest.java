/*
 * Checks that DoubleInterval's equals and hashCode agree for intervals built from the same
 * arguments, so a HashSet keeps one entry for each distinct interval.
 */
package de.gallanix.cadenza.core.data;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class DoubleIntervalTest {

  @Test
  public void equalIntervalsAreOneEntryOfAHashSet() {
    Set<DoubleInterval> intervals = new HashSet<DoubleInterval>();
    intervals.add(DoubleInterval.createClosedInterval(1, 2));
    intervals.add(DoubleInterval.createClosedInterval(1, 2));
    intervals.add(new DoubleInterval(5, IntervalType.EQUAL));
    intervals.add(new DoubleInterval(5, IntervalType.EQUAL));

    // Four adds of two distinct intervals, the closed one from 1 to 2 and the EQUAL one at 5, must
    // leave two entries.
    assertEquals(2, intervals.size());
  }
}
