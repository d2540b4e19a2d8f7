/*
 * Walks a coordinate array from index zero up to its last index, so the first element is treated
 * as the lowest.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate;

public class IncreasingCalculationDirection implements ICalculationDirection {

  private final int arrayLength;

  public IncreasingCalculationDirection(int arrayLength) {
    this.arrayLength = arrayLength;
  }

  @Override
  public int getLowestIndex() {
    return 0;
  }

  @Override
  public int getHighestIndex() {
    // A length of zero gives -1 here.
    return arrayLength - 1;
  }

  @Override
  public int getNextHigherIndex(int index) {
    return index + 1;
  }
}
