/*
 * Base for renderers that paint IMappedChartLabel objects. renderLabel asks the label for a sized
 * JLabel with its final position, then paints it there by translating the graphics and translating
 * back.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import de.gallanix.cadenza.diag.rendering.AbstractChartRenderer;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Graphics2D;
import java.awt.Point;

public class AbstractChartLabelRenderer extends AbstractChartRenderer {

  public AbstractChartLabelRenderer(WrappedJCChart chart) {
    super(chart);
  }

  protected final void renderLabel(Graphics2D graphics, IMappedChartLabel chartLabel)
      throws ThirdPartyBugException {
    final RenderingLabel label = chartLabel.createRenderingLabelAndTranslatePosition(getChart());
    final Point position = label.getRenderingPosition();
    // A label without a position is skipped silently.
    if (position == null) {
      return;
    }
    graphics.translate(position.x, position.y);
    label.getRenderingLabel().paint(graphics);
    graphics.translate(-position.x, -position.y);
  }
}
