/*
 * Walks a coordinate array from its last index down to index zero, so the last element is treated
 * as the lowest.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate;

public class DecreasingCalculationDirection implements ICalculationDirection {

  private final int arrayLength;

  public DecreasingCalculationDirection(int arrayLength) {
    this.arrayLength = arrayLength;
  }

  @Override
  public int getLowestIndex() {
    // A length of zero gives -1 here.
    return arrayLength - 1;
  }

  @Override
  public int getHighestIndex() {
    return 0;
  }

  @Override
  public int getNextHigherIndex(int index) {
    return index - 1;
  }
}
