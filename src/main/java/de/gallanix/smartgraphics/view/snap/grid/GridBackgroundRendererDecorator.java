/*
 * Decorates another background renderer by painting dotted grid lines over whatever it drew, when
 * the configuration model says the grid is visible. The wrapped renderer always paints first, so
 * the grid stays on top, and the configuration is read once per paint call so all lines of one
 * paint use the same spacings.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.renderer.IBackgroundRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

public class GridBackgroundRendererDecorator implements IBackgroundRenderer {

  private final GridConfigurationModel gridConfigurationModel;
  private final IBackgroundRenderer backgroundRenderer;

  public GridBackgroundRendererDecorator(
      IBackgroundRenderer backgroundRenderer,
      GridConfigurationModel gridConfigurationModel) {
    Ensure.ensureArgumentNotNull(backgroundRenderer);
    Ensure.ensureArgumentNotNull(gridConfigurationModel);
    this.backgroundRenderer = backgroundRenderer;
    this.gridConfigurationModel = gridConfigurationModel;
  }

  @Override
  public void paint(IPhysicalGraphics physicalGraphics, PhysicalDimension canvasSize, Color color) {
    backgroundRenderer.paint(physicalGraphics, canvasSize, color);
    IGridConfiguration gridConfiguration = gridConfigurationModel.getGridConfiguration();
    if (!gridConfiguration.isGridVisible()) {
      return;
    }
    // The grid color is fixed and independent of the color handed to the wrapped renderer.
    physicalGraphics.setColor(Color.GRAY);
    // Lines start one spacing in from the edge and stop strictly before the canvas end: a width of
    // 3 cm with 1 cm spacing gives vertical lines at 1 cm and 2 cm only, none at 0 or 3 cm.
    for (Quantity horizontalPos = gridConfiguration.getHorizontalGridSpacing(); horizontalPos
        .lessThan(canvasSize.getWidth()); horizontalPos = horizontalPos.plus(gridConfiguration
            .getHorizontalGridSpacing())) {
      physicalGraphics.drawDottedLine(
          new PhysicalPosition(horizontalPos, Quantity.ZERO),
          new PhysicalPosition(horizontalPos, canvasSize.getHeight()));
    }
    for (Quantity verticalPos = gridConfiguration.getVerticalGridSpacing(); verticalPos
        .lessThan(canvasSize.getHeight()); verticalPos = verticalPos.plus(gridConfiguration.getVerticalGridSpacing())) {
      physicalGraphics.drawDottedLine(
          new PhysicalPosition(Quantity.ZERO, verticalPos),
          new PhysicalPosition(canvasSize.getWidth(), verticalPos));
    }
  }
}
