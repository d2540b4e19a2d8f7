/*
 * Draws interval labels above the plot: stacked rows of boxes, one row per level, each box
 * spanning an x-axis interval with its name centred inside. The level's style can add separator
 * lines and value tags below the plot. Drawing happens only when the chart has data series groups
 * and is neither a pie, radar nor bar chart. The first group's x axis must also annotate VALUES,
 * and the options must not be empty. getRequiredHeight and getRequiredValueLabelAxisHeight report
 * the space these rows and tags take.
 */
package de.gallanix.cadenza.diag.rendering;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCAxis;

import de.gallanix.cadenza.diag.axis.IXAxisVisualization;
import de.gallanix.cadenza.diag.intervallabels.IIntervalLabelSeparatorStyleVisitor;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabel;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelSeparatorStyle;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.util.FontUtilities;

public class IntervalLabelsRenderer extends AbstractChartRenderer {

  private static final Font FONT = new Font("Dialog", Font.PLAIN, 11);
  /**
   * Pixel height of one label row, also used for the value tags.
   */
  private static final int LABEL_HEIGHT = 16;
  private static final int AXIS_LABEL_SPACING = 3;

  public IntervalLabelsRenderer(WrappedJCChart chart) {
    super(chart);
  }

  public void paintIntervalLabels(Graphics2D g) {
    if (!isIntervalLabelsVisible()) {
      return;
    }
    // The clip is widened to cover the label rows and value tags, then restored at the end.
    Rectangle oldClipBounds = g.getClipBounds();

    g.setClip(getIntervalLabelsClipArea());
    g.setColor(getForegroundColor());
    g.setFont(FONT);
    IntervalLabelOptions labelOptions = getIntervalLabelOptions();
    ChartDataView dataView = getChart().getDataView(0);
    // Levels run from 0 up to and including getMaxLevel; level 0 is the row nearest the plot.
    for (int level = 0; level <= labelOptions.getMaxLevel(); level++) {
      IntervalLabelSeparatorStyle separatorStyle = labelOptions.getSeparatorStyle(level);
      IntervalLabel[] labels = labelOptions.getLabels(level);
      for (int i = 0; i < labels.length; i++) {
        paintLabel(g, dataView, labels[i], level, separatorStyle);
      }
    }

    g.setClip(oldClipBounds);
  }

  private Color getForegroundColor() {
    ChartDataView dataView = getChart().getDataView(0);
    JCAxis axis = dataView.getXAxis();
    return axis.getForeground();
  }

  private boolean isIntervalLabelsVisible() {
    if (getChart().getDChart().getDataSeriesGroupCount() == 0) {
      return false;
    }
    if (isPieOrRadarChart() || isBarChart()) {
      return false;
    }
    else {
      AnnotationMethod annotationMethod = getChart().getDChart().getDataSeriesGroup(0).getXAxis().getAxisLabelMapping().getAnnotationMethod();
      return isIntervalLabelsRendered(annotationMethod, getIntervalLabelOptions());
    }
  }

  private IntervalLabelOptions getIntervalLabelOptions() {
    ChartDataView dataView = getChart().getDataView(0);
    IXAxisVisualization xAxisVisualization = getChart().getXAxisVisualization(dataView.getXAxis());
    return xAxisVisualization.getIntervalLabelOptions();
  }

  private Rectangle getIntervalLabelsClipArea() {
    Rectangle plotArea = getPlotArea();
    // Example: plot at y=100 with height 200 and two levels (required height 32). The clip starts
    // at y=68 and is 200+32+19=251 high.
    return new Rectangle(plotArea.x, plotArea.y - getRequiredHeight(), plotArea.width + 1, plotArea.height + getRequiredHeight() + getValueLabelHeight());
  }

  private static int getValueLabelHeight() {
    return 19;
  }

  private void paintLabel(final Graphics2D g, ChartDataView dataView, final IntervalLabel label, int level, final IntervalLabelSeparatorStyle separatorStyle) {
    final double axisMin = dataView.getXAxis().getMin();
    final double axisMax = dataView.getXAxis().getMax();
    // A label is skipped only when it lies wholly outside the axis range; a partly visible label
    // is drawn.
    if (label.getEndValue() < axisMin || label.getStartValue() > axisMax) {
      return; // label not visible.
    }
    final int boxXStart = dataView.dataCoordToCoord(label.getStartValue(), dataView.getYAxis().getMin()).x;
    final int boxXEnd = dataView.dataCoordToCoord(label.getEndValue(), dataView.getYAxis().getMin()).x;
    // Rows stack upward: level 0 sits 16 pixels above the plot top, level 2 sits 48 pixels above
    // it.
    final int yStart = getPlotArea().y - LABEL_HEIGHT * (level + 1);
    Rectangle borderRectangle = new Rectangle(boxXStart, yStart, boxXEnd - boxXStart, LABEL_HEIGHT);

    final Shape previousClip = g.getClip();
    g.draw(borderRectangle);
    // The box uses the raw interval ends, but the text rectangle is clamped to the axis range. So
    // interval 5..15 on an axis 0..10 centres the name over 5..10.
    int labelXStart = dataView.dataCoordToCoord(Math.max(label.getStartValue(), axisMin), dataView.getYAxis().getMin()).x;
    int labelXEnd = dataView.dataCoordToCoord(Math.min(label.getEndValue(), axisMax), dataView.getYAxis().getMin()).x;
    Rectangle labelRectangle = new Rectangle(labelXStart, yStart, labelXEnd - labelXStart, LABEL_HEIGHT);
    // Clipping to the visible label rectangle keeps a long name inside its box.
    g.setClip(previousClip.getBounds2D().createIntersection(labelRectangle));
    drawLabelString(g, label, labelRectangle);
    g.setClip(previousClip);

    separatorStyle.accept(new IIntervalLabelSeparatorStyleVisitor() {

      public void visitLineAndValue(IntervalLabelSeparatorStyle visitedStyle) {
        drawSeparatorLine(g, boxXStart, yStart);
        drawSeparatorLine(g, boxXEnd, yStart);
        drawSeparatorValue(g, boxXStart, label.getStartValue());
        drawSeparatorValue(g, boxXEnd, label.getEndValue());
      }

      public void visitLineOnly(IntervalLabelSeparatorStyle visitedStyle) {
        drawSeparatorLine(g, boxXStart, yStart);
        drawSeparatorLine(g, boxXEnd, yStart);
      }

      public void visitNone(IntervalLabelSeparatorStyle visitedStyle) {
      }
    });
  }

  private void drawSeparatorValue(Graphics2D g, int x, double value) {
    Rectangle plotArea = getPlotArea();
    if (x < plotArea.x || x > plotArea.x + plotArea.width) {
      return;
    }
    String text = String.valueOf(value);
    int yStart = plotArea.y + plotArea.height + AXIS_LABEL_SPACING;
    int yEnd = yStart + LABEL_HEIGHT;
    Rectangle2D textBounds = FONT.getStringBounds(text, FontUtilities.DEFAULT_FONT_RENDER_CONTEXT);
    // The tag is the text width plus two pixels on each side, centred on x: a 30-pixel text at
    // x=200 spans 183 to 217.
    int xStart = (int) (x - textBounds.getWidth() / 2 - 2);
    int xEnd = (int) (x + textBounds.getWidth() / 2 + 2);

    Shape clip = g.getClip();
    g.setClip(xStart, yStart, xEnd - xStart + 1, yEnd - yStart + 1);

    // The white fill covers the end of the separator line, which is drawn before the value tags.
    g.setColor(Color.WHITE);
    g.fillRect(xStart, yStart, xEnd - xStart, yEnd - yStart);
    g.setColor(getForegroundColor());
    g.drawRect(xStart, yStart, xEnd - xStart - 1, yEnd - yStart);
    drawCenteredLabel(g, text, x, yEnd);

    g.setClip(clip);
  }

  private void drawSeparatorLine(Graphics2D g, int x, int yStart) {
    Rectangle plotArea = getPlotArea();
    g.drawLine(x, yStart, x, plotArea.y + plotArea.height + AXIS_LABEL_SPACING);
  }

  private void drawLabelString(Graphics2D g, IntervalLabel label, Rectangle labelBox) {
    drawCenteredLabel(g, label.getPrintName(), labelBox.x + labelBox.width / 2, labelBox.y + labelBox.height);
  }

  private void drawCenteredLabel(Graphics2D g, String text, int x, int y) {
    // y is the bottom edge of the row; the baseline is set above the font descent so descenders
    // stay inside.
    int descent = g.getFontMetrics(FONT).getDescent();
    Rectangle2D textBounds = FONT.getStringBounds(text, FontUtilities.DEFAULT_FONT_RENDER_CONTEXT);
    int labelX = (int) (x - (textBounds.getWidth() / 2));
    int labelY = y - descent - 1;
    g.drawString(text, labelX, labelY);
  }

  public int getRequiredHeight() {
    if (!isIntervalLabelsVisible()) {
      return 0;
    }
    // For example, max level 2 needs 3 rows, which is 48 pixels.
    return LABEL_HEIGHT * (getIntervalLabelOptions().getMaxLevel() + 1);
  }

  public static int getRequiredValueLabelAxisHeight(AnnotationMethod annotationMethod, IntervalLabelOptions intervalLabelOptions) {
    return isValueLabelsRendered(annotationMethod, intervalLabelOptions) ? getValueLabelHeight() : 0;
  }

  /**
   * Only the lowest level whose style is LINE_AND_VALUE decides the result: it is whether that
   * level has any labels. Higher levels are not checked.
   */
  public static boolean isValueLabelsRendered(AnnotationMethod annotationMethod, IntervalLabelOptions options) {
    if (!isIntervalLabelsRendered(annotationMethod, options)) {
      return false;
    }
    for (int level = 0; level <= options.getMaxLevel(); level++) {
      if (options.getSeparatorStyle(level) == IntervalLabelSeparatorStyle.LINE_AND_VALUE) {
        return options.getLabels(level).length > 0;
      }
    }
    return false;
  }

  private static boolean isIntervalLabelsRendered(AnnotationMethod annotationMethod, IntervalLabelOptions options) {
    Ensure.ensureArgumentNotNull(annotationMethod);
    Ensure.ensureArgumentNotNull(options);
    return annotationMethod == AnnotationMethod.VALUES && !options.isEmpty();
  }
}
