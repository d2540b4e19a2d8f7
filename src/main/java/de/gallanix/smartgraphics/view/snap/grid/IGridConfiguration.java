/*
 * Read-only view of a grid configuration plus derive methods that each return a configuration with
 * one setting replaced. GridConfigurationModel changes settings only through these or by building
 * a new GridConfiguration, never by altering an existing one.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.lib.basics.measure.Quantity;

public interface IGridConfiguration {
  public Quantity getHorizontalGridSpacing();

  public Quantity getVerticalGridSpacing();

  public boolean isGridVisible();

  public boolean isSnappingEnabled();

  /**
   * In GridConfiguration each derive call leaves the receiver unchanged.
   */
  public IGridConfiguration deriveGridVisible(boolean newGridVisible);

  public IGridConfiguration deriveSnappingEnabled(boolean newSnappingEnabled);

  public IGridConfiguration deriveHorizontalGridSpacing(Quantity newHorizontalGridSpacing);

  public IGridConfiguration deriveVerticalGridSpacing(Quantity newVerticalGridSpacing);

  public IGridConfiguration deriveTabbingEnabled(boolean newTabbingEnabled);

  public IGridConfiguration deriveTabPositions(Quantity[] newTabPositions);

  public IGridConfiguration deriveTabsVisible(boolean newTabsVisible);

  public boolean isTabbingEnabled();

  public Quantity[] getTabPositions();

  public boolean isTabsVisible();

}
