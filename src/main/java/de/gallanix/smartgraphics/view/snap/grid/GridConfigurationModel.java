/*
 * Mutable, observable holder of one immutable grid configuration, read by the snapping grid, the
 * background renderer and the settings panel. Every setter derives a new configuration from the
 * current one and hands it to setGridConfiguration, which replaces it and fires a change event
 * only when the new value differs, so listeners see one event per real change and listeners
 * writing back equal values stop there.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.tools.ArrayUtilities;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class GridConfigurationModel extends AbstractChangeableModel {

  /**
   * Both the constructor and setGridConfiguration pass the value through the null check before
   * storing it.
   */
  private IGridConfiguration gridConfiguration;

  public GridConfigurationModel() {
    this(new GridConfiguration());
  }

  public GridConfigurationModel(IGridConfiguration gridConfiguration) {
    Ensure.ensureArgumentNotNull(gridConfiguration);
    this.gridConfiguration = gridConfiguration;
  }

  public synchronized IGridConfiguration getGridConfiguration() {
    return gridConfiguration;
  }

  public synchronized void setGridConfiguration(IGridConfiguration gridConfiguration) {
    Ensure.ensureArgumentNotNull(gridConfiguration);
    // Skipping equal values is what ends round trips such as a panel listener writing the value it
    // was just given back into the model.
    if (this.gridConfiguration.equals(gridConfiguration)) {
      return;
    }
    this.gridConfiguration = gridConfiguration;
    fireChangeEvent();
  }

  public synchronized void setSnappingEnabled(boolean snappingEnabled) {
    setGridConfiguration(gridConfiguration.deriveSnappingEnabled(snappingEnabled));
  }

  public boolean isSnappingEnabled() {
    return gridConfiguration.isSnappingEnabled();
  }

  public synchronized void setGridVisible(boolean gridVisible) {
    setGridConfiguration(gridConfiguration.deriveGridVisible(gridVisible));
  }

  public boolean isGridVisible() {
    return gridConfiguration.isGridVisible();
  }

  public boolean isTabsVisible() {
    return gridConfiguration.isTabsVisible();
  }

  public synchronized void setHorizontalGridSpacing(Quantity horizontcalGridSpacing) {
    setGridConfiguration(gridConfiguration.deriveHorizontalGridSpacing(horizontcalGridSpacing));
  }

  public Quantity getHorizontalGridSpacing() {
    return gridConfiguration.getHorizontalGridSpacing();
  }

  public synchronized void setVerticalGridSpacing(Quantity verticalGridSpacing) {
    setGridConfiguration(gridConfiguration.deriveVerticalGridSpacing(verticalGridSpacing));
  }

  public Quantity getVerticalGridSpacing() {
    return gridConfiguration.getVerticalGridSpacing();
  }

  public boolean isTabbingEnabled() {
    return gridConfiguration.isTabbingEnabled();
  }

  public void setTabsVisible(boolean tabsVisible) {
    setGridConfiguration(gridConfiguration.deriveTabsVisible(tabsVisible));
  }

  public void setTabbingEnabled(boolean tabbingEnabled) {
    setGridConfiguration(gridConfiguration.deriveTabbingEnabled(tabbingEnabled));
  }

  /**
   * Writes into the result of createCopy rather than into the current configuration's array, which
   * other configurations may share.
   */
  public void setTabPositionAt(int index, Quantity value) {
    Quantity[] values = gridConfiguration.getTabPositions();
    Quantity[] copy = ArrayUtilities.createCopy(values);
    copy[index] = value;
    setTabPositions(copy);
  }

  public Quantity[] getTabPositions() {
    return gridConfiguration.getTabPositions();
  }

  /**
   * Appends the value after the existing positions; duplicates are not checked.
   */
  public void addTabPosition(Quantity value) {
    setTabPositions(net.gallanix.commons.core.util.ArrayUtilities.concat(
        gridConfiguration.getTabPositions(),
        new Quantity[] { value }));
  }

  public void removeTabPosition(int index) {
    Quantity[] values = gridConfiguration.getTabPositions();
    setTabPositions(ArrayUtilities.remove(values, index));
  }

  /**
   * Rebuilds the configuration from the current values, with the new array in place of the old
   * one.
   */
  public void setTabPositions(Quantity[] newValues) {
    setGridConfiguration(
        new GridConfiguration(
            gridConfiguration.getHorizontalGridSpacing(),
            gridConfiguration.getVerticalGridSpacing(),
            gridConfiguration.isGridVisible(),
            gridConfiguration.isSnappingEnabled(),
            gridConfiguration.isTabbingEnabled(),
            gridConfiguration.isTabsVisible(),
            newValues));
  }
}
