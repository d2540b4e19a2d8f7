/*
 * Feeds the same four cells to a mean aggregator and a standard-deviation aggregator, each after
 * init, and reads back Double results.
 */
package de.gallanix.lib.table;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AggregatorTest {

  @Test
  public void meanAndDeviationSkipNullAndTextCells() {
    Aggregator[] aggregators = { new MeanAggregator(), new StandardDeviationAggregator() };
    for (Aggregator aggregator : aggregators) {
      aggregator.init();
      // Only 2 and 4 are numbers; the null and the text cell are expected to be skipped, so each
      // aggregator sees two values.
      for (Object value : new Object[] { 2, null, 4, "x" }) {
        aggregator.aggregate(value);
      }
    }

    assertEquals(3.0, ((Double)aggregators[0].getResult()).doubleValue(), 1e-9);
    // The mean is 3 and each deviation is 1, so the squared sum is 2. Dividing by n - 1 = 1 gives
    // sqrt(2), the sample form; dividing by n would give 1.
    assertEquals(Math.sqrt(2), ((Double)aggregators[1].getResult()).doubleValue(), 1e-9);
  }
}
