/*
 * Mutable, observable holder of the current immutable grid configuration, shared by the snapping
 * grid, the background renderer and the settings panel. Each setter derives a new configuration
 * from the current one and passes it through setGridConfiguration. That method fires one change
 * event only when the value really differs.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.lib.basics.measure.Quantity;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class GridConfigurationModel extends AbstractChangeableModel {

  /**
   * Never null; both the constructor and the setter enforce this.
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
    // Skipping equal values avoids needless events and ends listener loops. The panel's listeners
    // push model values into widgets, whose own listeners call the setters again, and those calls
    // stop here without firing.
    if (this.gridConfiguration.equals(gridConfiguration)) {
      return;
    }
    this.gridConfiguration = gridConfiguration;
    fireChangeEvent();
  }

  /**
   * Synchronized so that reading the current configuration and storing the derived one happen as
   * one step. Concurrent setters therefore cannot lose each other's changes.
   */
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

}
