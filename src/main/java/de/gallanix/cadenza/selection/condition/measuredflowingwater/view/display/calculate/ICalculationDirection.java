/*
 * Defines the order in which an array is walked, from its lowest-ranked index to its highest.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display.calculate;

public interface ICalculationDirection {

  public int getLowestIndex();

  public int getHighestIndex();

  public int getNextHigherIndex(int index);
}
