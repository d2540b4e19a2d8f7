/*
 * Immutable value holding the grid spacings, the switches for grid, snapping, tabbing and tab
 * visibility, and the tab positions. Changes go through the derive methods, each of which builds a
 * new instance that differs in one field and copies the rest, so an instance can be handed to the
 * model and its readers without further locking. Equality compares fields by reflection, which the
 * model relies on to skip events for unchanged settings.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.lib.basics.measure.Quantity;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public class GridConfiguration implements IGridConfiguration {

  private final Quantity horizontalGridSpacing;
  private final Quantity verticalGridSpacing;
  private final boolean snappingEnabled;
  private final boolean gridVisible;
  private final boolean tabbingEnabled;
  /**
   * Every derive method except deriveTabPositions passes this same array reference on, so derived
   * configurations share it.
   */
  private final Quantity[] tabPositions;
  private final boolean tabsVisible;

  /**
   * All switches off and no tab positions.
   */
  public GridConfiguration(Quantity horizontalGridSpacing, Quantity verticalGridSpacing) {
    this(horizontalGridSpacing, verticalGridSpacing, false, false, false, false, new Quantity[0]);
  }

  /**
   * Defaults to 1 cm spacing on both axes, all switches off and no tab positions.
   */
  public GridConfiguration() {
    this(Quantity.cm(1.0), Quantity.cm(1.0), false, false, false, false, new Quantity[0]);
  }

  /**
   * The boolean order is grid visible, snapping, tabbing, tabs visible; callers pass them by
   * position, so swapping two mixes the settings up without any error. Only the spacings go
   * through the null check; tabPositions is stored as given.
   */
  public GridConfiguration(
      Quantity horizontalGridSpacing,
      Quantity verticalGridSpacing,
      boolean gridVisible,
      boolean snappingEnabled,
      boolean tabbingEnabled,
      boolean tabsVisible,
      Quantity[] tabPositions) {
    this.tabPositions = tabPositions;
    Ensure.ensureArgumentNotNull(horizontalGridSpacing);
    Ensure.ensureArgumentNotNull(verticalGridSpacing);
    this.horizontalGridSpacing = horizontalGridSpacing;
    this.verticalGridSpacing = verticalGridSpacing;
    this.gridVisible = gridVisible;
    this.snappingEnabled = snappingEnabled;
    this.tabbingEnabled = tabbingEnabled;
    this.tabsVisible = tabsVisible;
  }

  @Override
  public boolean isGridVisible() {
    return gridVisible;
  }

  @Override
  public Quantity getHorizontalGridSpacing() {
    return horizontalGridSpacing;
  }

  @Override
  public Quantity getVerticalGridSpacing() {
    return verticalGridSpacing;
  }

  @Override
  public boolean isSnappingEnabled() {
    return snappingEnabled;
  }

  @Override
  public boolean isTabbingEnabled() {
    return tabbingEnabled;
  }

  @Override
  public boolean isTabsVisible() {
    return tabsVisible;
  }

  @Override
  public Quantity[] getTabPositions() {
    return tabPositions;
  }

  @Override
  public boolean equals(Object obj) {
    // Compares each declared field by reflection; GridConfigurationModel.setGridConfiguration uses
    // the result to decide whether a change event is due.
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  /**
   * Returns a new configuration with only snapping changed and leaves the receiver as it is, like
   * every derive method here.
   */
  @Override
  public IGridConfiguration deriveSnappingEnabled(boolean newSnappingEnabled) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        newSnappingEnabled,
        tabbingEnabled,
        tabsVisible,
        tabPositions);
  }

  @Override
  public IGridConfiguration deriveTabbingEnabled(boolean newTabbingEnabled) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        snappingEnabled,
        newTabbingEnabled,
        tabsVisible,
        tabPositions);
  }

  @Override
  public IGridConfiguration deriveGridVisible(boolean newGridVisible) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        newGridVisible,
        snappingEnabled,
        tabbingEnabled,
        tabsVisible,
        tabPositions);
  }

  /**
   * The new spacing passes through the constructor's null check, as in deriveVerticalGridSpacing.
   */
  @Override
  public IGridConfiguration deriveHorizontalGridSpacing(Quantity newHorizontalGridSpacing) {
    return new GridConfiguration(
        newHorizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        snappingEnabled,
        tabbingEnabled,
        tabsVisible,
        tabPositions);
  }

  @Override
  public IGridConfiguration deriveVerticalGridSpacing(Quantity newVerticalGridSpacing) {
    return new GridConfiguration(
        horizontalGridSpacing,
        newVerticalGridSpacing,
        gridVisible,
        snappingEnabled,
        tabbingEnabled,
        tabsVisible,
        tabPositions);
  }

  @Override
  public IGridConfiguration deriveTabPositions(Quantity[] newTabPositions) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        snappingEnabled,
        tabbingEnabled,
        tabsVisible,
        newTabPositions);
  }

  @Override
  public IGridConfiguration deriveTabsVisible(boolean newTabsVisible) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        snappingEnabled,
        tabbingEnabled,
        newTabsVisible,
        tabPositions);
  }
}
