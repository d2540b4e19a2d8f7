/*
 * Immutable value holding the two grid spacings and the snapping and visibility flags. Each derive
 * method returns a fresh instance with one value replaced and the rest copied. A holder can
 * therefore swap its reference without anyone seeing a half-changed configuration. Field-by-field
 * equality lets the model skip change events when a derived configuration matches the current one.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.lib.basics.measure.Quantity;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.builder.EqualsBuilder;

public class GridConfiguration implements IGridConfiguration {

  private final Quantity horizontalGridSpacing;
  private final Quantity verticalGridSpacing;
  private final boolean snappingEnabled;
  private final boolean gridVisible;

  /**
   * Both flags default to false, so a configuration built this way is hidden and does not snap.
   */
  public GridConfiguration(Quantity horizontalGridSpacing, Quantity verticalGridSpacing) {
    this(horizontalGridSpacing, verticalGridSpacing, false, false);
  }

  /**
   * Default is one centimetre in both directions, with the grid hidden and snapping off.
   */
  public GridConfiguration() {
    this(Quantity.cm(1.0), Quantity.cm(1.0), false, false);
  }

  /**
   * The third argument is visibility and the fourth is snapping. Both are booleans, so swapping
   * them at a call site still compiles.
   */
  public GridConfiguration(
      Quantity horizontalGridSpacing,
      Quantity verticalGridSpacing,
      boolean gridVisible,
      boolean snappingEnabled) {
    Ensure.ensureArgumentNotNull(horizontalGridSpacing);
    Ensure.ensureArgumentNotNull(verticalGridSpacing);
    this.horizontalGridSpacing = horizontalGridSpacing;
    this.verticalGridSpacing = verticalGridSpacing;
    this.gridVisible = gridVisible;
    this.snappingEnabled = snappingEnabled;
  }

  public boolean isGridVisible() {
    return gridVisible;
  }

  public Quantity getHorizontalGridSpacing() {
    return horizontalGridSpacing;
  }

  public Quantity getVerticalGridSpacing() {
    return verticalGridSpacing;
  }

  public boolean isSnappingEnabled() {
    return snappingEnabled;
  }

  @Override
  public boolean equals(final Object obj) {
    // Compares every field by reflection. Two instances with equal spacings and equal flags are
    // therefore equal.
    return EqualsBuilder.reflectionEquals(this, obj);
  }

  public IGridConfiguration deriveSnappingEnabled(boolean newSnappingEnabled) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        newSnappingEnabled);
  }

  public IGridConfiguration deriveGridVisible(boolean newGridVisible) {
    return new GridConfiguration(
        horizontalGridSpacing,
        verticalGridSpacing,
        newGridVisible,
        snappingEnabled);
  }

  /**
   * The new spacing goes through the constructor, so a null spacing is rejected here just as at
   * creation.
   */
  public IGridConfiguration deriveHorizontalGridSpacing(Quantity newHorizontalGridSpacing) {
    return new GridConfiguration(
        newHorizontalGridSpacing,
        verticalGridSpacing,
        gridVisible,
        snappingEnabled);
  }

  public IGridConfiguration deriveVerticalGridSpacing(Quantity newVerticalGridSpacing) {
    return new GridConfiguration(
        horizontalGridSpacing,
        newVerticalGridSpacing,
        gridVisible,
        snappingEnabled);
  }

}
