/*
 * Fills a canvas with a single color, from the origin over the given canvas size. The fill is
 * first made taller by the total display height offset that the display area provider reports for
 * the document.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Unit;
import de.gallanix.smartgraphics.renderer.IBackgroundRenderer;
import de.gallanix.smartgraphics.renderer.IPhysicalGraphics;

import java.awt.Color;

public class BackgroundRenderer implements IBackgroundRenderer {

  private final IDisplayAreaProvider displayAreaProvider;

  public BackgroundRenderer(IDisplayAreaProvider displayAreaProvider) {
    this.displayAreaProvider = displayAreaProvider;
  }

  @Override
  public void paint(IPhysicalGraphics graphics, PhysicalDimension canvasSize, Color color) {
    // The extra height covers the virtual space inserted in the display, so the fill reaches the
    // displayed bottom. For example, an 800 pt tall canvas with a 40 pt offset is filled to 840
    // pt.
    canvasSize = canvasSize.enlargedHeight(displayAreaProvider.getOverallDisplayHeightOffset());
    graphics.setColor(color);
    graphics.fillRect(new PhysicalArea(new PhysicalPosition(0.0, 0.0, Unit.POINTS), canvasSize));
  }

}
