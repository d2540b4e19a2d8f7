/*
 * Supplies the data range that the panel's take-min and take-max buttons copy.
 */
package de.gallanix.cadenza.classification.pro.builder.options;

import de.gallanix.lib.tools.MinMaxRange;

public interface IMinMaxRangeProvider {
  public MinMaxRange getRange();
}
