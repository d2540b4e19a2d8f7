/*
 * Checks which exception type each Ensure check throws, and that passing checks throw nothing.
 */
package net.gallanix.commons.core.util;

import org.junit.Test;

public class EnsureTest {

  @Test(expected = IllegalArgumentException.class)
  public void argumentCheckThrowsIllegalArgumentException() {
    // A null argument gives IllegalArgumentException.
    Ensure.ensureArgumentNotNull("value", null);
  }

  @Test(expected = IllegalStateException.class)
  public void stateCheckThrowsIllegalStateException() {
    // A false state gives IllegalStateException, not an argument exception.
    Ensure.ensureTrue("state", false);
  }

  @Test(expected = IllegalArgumentException.class)
  public void arrayContentsCheckFindsANullElement() {
    // The check finds the null element even though it is not the first one.
    Ensure.ensureArgumentArrayContentsNotNull(new Object[] { "a", null });
  }

  @Test
  public void passingChecksThrowNothing() {
    Ensure.ensureArgumentNotNull("value", "x");
    Ensure.ensureArrayIndex(2, 0, 2);
    // Index 0 counts as inside Range(0, 0).
    Ensure.ensureArgumentIndexInBounds(0, new Range(0, 0));
    // Two equal values pass the equality check.
    Ensure.ensureArgumentEquals(3, 3);
  }
}
