/*
 * Pairs a sized JLabel with the top-left pixel position at which it is painted.
 * AbstractChartLabelRenderer skips the label when that position is null.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import java.awt.Point;

import javax.swing.JLabel;

public class RenderingLabel {

  private final JLabel renderLabel;
  private final Point position;

  public RenderingLabel(JLabel renderLabel, Point position) {
    super();
    this.renderLabel = renderLabel;
    this.position = position;
  }

  public JLabel getRenderingLabel() {
    return renderLabel;
  }

  public Point getRenderingPosition() {
    return position;
  }
}
