/*
 * Decorates another background renderer with tab lines. The wrapped renderer paints first. Then,
 * if the model's current configuration has tabs visible, a light gray dotted vertical line is
 * drawn at each tab's x position. The configuration is fetched on every paint, so changes appear
 * on the next repaint.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.renderer.IBackgroundRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

import net.gallanix.commons.core.util.Ensure;

/**
 * This {@link IBackgroundRenderer} implementation decorates a given {@link IBackgroundRenderer}
 * with painting for a tabulator configuration.
 * <p>
 *    If the tabulators are visible, a dotted line is drawn at each tabulator position.
 * </p>
 */
public class TabulatorBackgroundRendererDecorator implements IBackgroundRenderer {

  private final TabulatorConfigurationModel tabConfigurationModel;
  private final IBackgroundRenderer backgroundRenderer;

  /**
   * The parameter named gridConfigurationModel holds the tab model. Both arguments must be
   * non-null.
   */
  public TabulatorBackgroundRendererDecorator(
      IBackgroundRenderer backgroundRenderer,
      TabulatorConfigurationModel gridConfigurationModel) {

    Ensure.ensureArgumentNotNull(backgroundRenderer);
    Ensure.ensureArgumentNotNull(gridConfigurationModel);

    this.backgroundRenderer = backgroundRenderer;
    this.tabConfigurationModel = gridConfigurationModel;
  }

  @Override
  public void paint(IPhysicalGraphics physicalGraphics,
      PhysicalDimension canvasSize, Color backgroundColor) {
    // The wrapped background must be painted first so the tab lines end up on top of it instead of
    // being covered.
    backgroundRenderer.paint(physicalGraphics, canvasSize, backgroundColor);

    // The configuration is read once into a local variable, so the visibility flag and the
    // positions come from the same snapshot even if the model is replaced in the meantime.
    ITabulatorConfiguration tabConfiguration = tabConfigurationModel.getTabulatorConfiguration();
    if (!tabConfiguration.isTabulatorVisible()) {
      return;
    }

    physicalGraphics.setColor(Color.LIGHT_GRAY);

    Quantity tabPosition;
    for (Quantity tabulatorPosition : tabConfiguration.getTabulatorPositions()) {
      tabPosition = tabulatorPosition;
      // Each line runs at the tab's x from y = 0 down to the canvas height. An empty positions
      // array draws nothing.
      physicalGraphics.drawDottedLine(
          new PhysicalPosition(tabPosition, Quantity.ZERO),
          new PhysicalPosition(tabPosition, canvasSize
              .getHeight()),
          3,
          5);

    }

  }
}
