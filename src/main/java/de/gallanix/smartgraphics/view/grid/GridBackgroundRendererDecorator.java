/*
 * Paints the wrapped background first and then, when the grid is visible, overlays gray dotted
 * grid lines across the canvas. Spacing and visibility come from the shared configuration model at
 * each paint, so a repaint after a model change shows the new grid. Lines start one spacing in
 * from the origin and stop before the canvas size is reached, so nothing is drawn at zero or on
 * the far edge.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.renderer.IBackgroundRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

public class GridBackgroundRendererDecorator implements IBackgroundRenderer {

  private final IBackgroundRenderer backgroundRenderer;
  private final GridConfigurationModel gridConfigurationModel;

  public GridBackgroundRendererDecorator(
      IBackgroundRenderer backgroundRenderere,
      GridConfigurationModel gridConfigurationModel) {
    Ensure.ensureArgumentNotNull(backgroundRenderere);
    Ensure.ensureArgumentNotNull(gridConfigurationModel);
    this.backgroundRenderer = backgroundRenderere;
    this.gridConfigurationModel = gridConfigurationModel;
  }

  public void paint(IPhysicalGraphics physicalGraphics, PhysicalDimension canvasSize, Color color) {
    // Delegating first keeps the grid on top of the background. This call happens even when the
    // grid is hidden.
    backgroundRenderer.paint(physicalGraphics, canvasSize, color);
    // The configuration is read once, so both loops work from one consistent snapshot even if the
    // model is replaced during the paint.
    IGridConfiguration gridModel = gridConfigurationModel.getGridConfiguration();

    if (!gridModel.isGridVisible()) {
      return;
    }

    physicalGraphics.setColor(Color.GRAY);

    // Vertical lines fall at spacing, 2·spacing and so on. With 1 cm spacing on a 3.5 cm wide
    // canvas they land at 1, 2 and 3 cm.
    Quantity horizontalPos = gridModel.getHorizontalGridSpacing();
    while (horizontalPos.lessThan(canvasSize.getWidth())) {
      physicalGraphics.drawDottedLine(
          new PhysicalPosition(horizontalPos, Quantity.ZERO),
          new PhysicalPosition(horizontalPos, canvasSize.getHeight()));
      horizontalPos = horizontalPos.plus(gridModel.getHorizontalGridSpacing());
    }

    // Horizontal lines follow the same rule, measured against the canvas height.
    Quantity verticalPos = gridModel.getVerticalGridSpacing();
    while (verticalPos.lessThan(canvasSize.getHeight())) {
      physicalGraphics.drawDottedLine(
          new PhysicalPosition(Quantity.ZERO, verticalPos),
          new PhysicalPosition(canvasSize.getWidth(), verticalPos));
      verticalPos = verticalPos.plus(gridModel.getVerticalGridSpacing());
    }
  }
}
