/*
 * Template that turns a chart label into a RenderingLabel. Subclasses supply the label model and a
 * raw pixel position from the chart. createRenderingLabelAndTranslatePosition adds the user offset
 * and builds a JLabel with the label's font, colour and orientation. It then sizes the label to
 * its preferred size and shifts the position by the anchor, so the chosen point of the label lands
 * on the computed spot.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import com.klg.jclass.chart.JCChart;

import de.gallanix.cadenza.diag.DChartLabel;
import de.gallanix.cadenza.diag.DChartLabelProperties;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.lib.gui.label.NoneClippingLabelUI;
import de.gallanix.lib.gui.label.VerticalNoneClippingLabelUI;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JLabel;
import javax.swing.plaf.LabelUI;

public abstract class AbstractMappedChartLabel implements IMappedChartLabel {

  protected abstract Point getUnmodifiedSitrakaPosition(JCChart chart) throws ThirdPartyBugException;

  protected abstract DChartLabel getChartLabel();

  /**
   * Moves labelPosition in place by the translation AnchorTranslationVisitor computes for this
   * anchor and size. The caller's Point is changed.
   */
  public static void translateLabelPositionPosition(
      Point labelPosition,
      DPosition anchor,
      Dimension labelSize) {
    final AnchorTranslationVisitor visitor = new AnchorTranslationVisitor(labelSize);
    anchor.accept(visitor);
    final Point translation = visitor.getTranslation();
    labelPosition.translate(translation.x, translation.y);
  }

  public RenderingLabel createRenderingLabelAndTranslatePosition(JCChart chart)
      throws ThirdPartyBugException {
    // The Point returned here is translated in place twice below and then stored in the
    // RenderingLabel.
    final Point position = getUnmodifiedSitrakaPosition(chart);
    final DChartLabelProperties properties = getChartLabel().getProperties();
    position.translate(properties.getOffsetX(), properties.getOffsetY());
    final JLabel renderLabel = new JLabel(getChartLabel().getText());
    renderLabel.setFont(properties.getFont());
    renderLabel.setForeground(properties.getColor());
    // HORIZONTAL draws the text flat. Any other orientation draws it rotated anti-clockwise.
    renderLabel.setUI(properties.getOrientation() == DOrientation.HORIZONTAL
        ? (LabelUI) NoneClippingLabelUI.INSTANCE
        : (LabelUI) VerticalNoneClippingLabelUI.ANTI_CLOCKWISE_INSTANCE);
    final Dimension labelSize = renderLabel.getPreferredSize();
    // A new JLabel has zero size, so it is given its preferred size before it is painted.
    renderLabel.setSize(labelSize);
    translateLabelPositionPosition(position, properties.getAnchor(), labelSize);
    return new RenderingLabel(renderLabel, position);
  }

}
