/*
 * Read access to the grid spacings and flags, plus derive methods that each return a configuration
 * with just the named value replaced.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.lib.basics.measure.Quantity;

public interface IGridConfiguration {

  boolean isSnappingEnabled();

  boolean isGridVisible();

  Quantity getHorizontalGridSpacing();

  Quantity getVerticalGridSpacing();

  IGridConfiguration deriveGridVisible(boolean gridVisible);

  IGridConfiguration deriveSnappingEnabled(boolean snappingEnabled);

  IGridConfiguration deriveHorizontalGridSpacing(Quantity horizontcalGridSpacing);

  IGridConfiguration deriveVerticalGridSpacing(Quantity verticalGridSpacing);

}
