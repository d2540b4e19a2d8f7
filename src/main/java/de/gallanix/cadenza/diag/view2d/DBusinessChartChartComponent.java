/*
 * Chart component that extends the wrapped chart with interaction modes, selection marks, axis
 * graying while disabled and label-aware insets. The interaction mode is stored only in the
 * controller, so the int and enum accessors both read and write through it. Insets come from the
 * bounds of all mapped labels in calculateLabelInsets, and correctWithScaleOverrun then raises
 * them to make room for the scale overrun. The component also decides whether hidable data index
 * labels are hidden, and it sends mouse listeners to its chart area.
 */
package de.gallanix.cadenza.diag.view2d;

import com.klg.jclass.chart.JCAxis;
import com.klg.jclass.chart.SitrakaPatchUtilities;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.businesschart.interaction.DBusinessChartInteractionMode;
import de.gallanix.cadenza.diag.label.DataIndexLabelVisibilityModel;
import de.gallanix.cadenza.diag.label.IChartLabellingModeVisitor;
import de.gallanix.cadenza.diag.rendering.labels.IMappedChartLabel;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartDataIndexLabel;
import de.gallanix.cadenza.diag.rendering.labels.RenderingLabel;
import de.gallanix.cadenza.diag.sitraka.DBusinessChartController;
import de.gallanix.cadenza.diag.sitraka.SelectionMode;
import de.gallanix.cadenza.diag.sitraka.WrappedJCChart;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.exception.ThirdPartyBugException;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;

public class DBusinessChartChartComponent extends WrappedJCChart {

  /**
   * Both helpers are built during field initialization, before the constructor body runs, and each
   * receives this component.
   */
  private SelectionMode selectionMode = new SelectionMode(this);
  private DBusinessChartController chartController = new DBusinessChartController(this);

  private static final Logger logger = Logging.getLogger(DBusinessChartChartComponent.class);
  /**
   * Divisor that turns the component size into an extra margin of about one percent, with a
   * minimum of one pixel.
   */
  private static final int LABEL_COMPENSATION_DIVIDENT = 100;

  public DBusinessChartChartComponent(DChart dChart) {
    super(dChart);
    setPreferredSize(new Dimension(400, 250));
  }

  /**
   * Converts the int code to a mode with getByMode; getMode reverses this with getAsInt.
   */
  public void setMode(final int mode) {
    setInteractionMode(DBusinessChartInteractionMode.getByMode(mode));
  }

  public void setInteractionMode(final DBusinessChartInteractionMode interactionMode) {
    chartController.setInteractionMode(interactionMode);
  }

  public int getMode() {
    return getInteractionMode().getAsInt();
  }

  public DBusinessChartInteractionMode getInteractionMode() {
    return chartController.getInteractionMode();
  }

  @Override
  public void paint(Graphics g) {
    // Nothing is drawn while the chart is batched or painting is not allowed, and this includes
    // the selection marks.
    if (getDChart().isBatched() || !isPaintAllowed()) {
      return;
    }
    super.paint(g);
    // Drawn after the chart itself so the marks appear on top of it.
    selectionMode.paintSelectionMarks(g);
  }

  public SelectionMode getSelectionMode() {
    return selectionMode;
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Returning early when the state is unchanged skips the loop over every axis.
    if (isEnabled() == enabled) {
      return;
    }
    super.setEnabled(enabled);
    // Both axes of every data series group are grayed when the component is disabled and ungrayed
    // when it is enabled.
    for (int i = 0; i < getDChart().getDataSeriesGroupCount(); i++) {
      DDataSeriesGroup dataSeriesGroup = getDChart().getDataSeriesGroup(i);
      dataSeriesGroup.getXAxis().getProperties().setGrayed(!enabled);
      dataSeriesGroup.getYAxis().getProperties().setGrayed(!enabled);
    }
  }

  @Override
  protected Insets calculateLabelInsets() {
    Dimension componentSize = getSize();

    // The bounds start at the component edges, so labels lying fully inside add no inset and every
    // inset is zero or more.
    int minimalLabelX = 0;
    int maximalLabelX = componentSize.width;

    int minimalLabelY = 0;
    int maximalLabelY = componentSize.height;

    IMappedChartLabel[] chartLabels = getLabelContainer().getAllMappedChartLabels();
    for (int index = 0; index < chartLabels.length; index++) {
      try {
        // A label that throws ThirdPartyBugException is logged at debug level and leaves the
        // bounds unchanged.
        RenderingLabel renderingLabel = chartLabels[index].createRenderingLabelAndTranslatePosition(this);
        Point renderingPosition = renderingLabel.getRenderingPosition();
        minimalLabelX = Math.min(minimalLabelX, renderingPosition.x);
        minimalLabelY = Math.min(minimalLabelY, renderingPosition.y);
        Dimension renderingSize = renderingLabel.getRenderingLabel().getSize();
        maximalLabelX = Math.max(maximalLabelX, renderingPosition.x + renderingSize.width);
        maximalLabelY = Math.max(maximalLabelY, renderingPosition.y + renderingSize.height);
      }
      catch (ThirdPartyBugException e) {
        logger.debug(e);
      }
    }

    // For example, a label at x = -12 in a component 400 wide gives left = 12 + max(1, 400 / 100)
    // = 16; in a component 50 wide the division gives 0, so the margin is 1.
    int left = Math.abs(Math.min(0, minimalLabelX));
    if (left > 0) {
      left += Math.max(1, getSize().width / LABEL_COMPENSATION_DIVIDENT);
    }

    int top = Math.abs(Math.min(0, minimalLabelY));
    if (top > 0) {
      top += Math.max(1, getSize().height / LABEL_COMPENSATION_DIVIDENT);
    }

    // A label ending at x = 410 in a component 400 wide gives 10, plus the margin of 4, so right =
    // 14.
    int right = Math.max(componentSize.width, maximalLabelX) - componentSize.width;
    if (right > 0) {
      right += Math.max(1, getSize().width / LABEL_COMPENSATION_DIVIDENT);
    }

    int bottom = Math.max(componentSize.height, maximalLabelY) - componentSize.height;
    if (bottom > 0) {
      bottom += Math.max(1, getSize().height / LABEL_COMPENSATION_DIVIDENT);
    }

    return correctWithScaleOverrun(new Insets(top, left, bottom, right));
  }

  /**
   * Raises, but never lowers, insets to half the configured overrun size, using integer division,
   * so a size of 11 needs 5.
   */
  private Insets correctWithScaleOverrun(Insets insets) {
    DChartProperties chartProperties = getDChart().getChartProperties();

    boolean isScaleOverrunVertical = false;
    boolean isScaleOverrunHorizontal = false;
    @SuppressWarnings("rawtypes")
    List xAxes = getChartArea().getXAxes();
    // Any horizontal x axis raises top and bottom, and any vertical x axis raises left and right;
    // with no x axes the insets are returned unchanged.
    for (int axisIndex = 0; axisIndex < xAxes.size(); axisIndex++) {
      JCAxis xAxis = (JCAxis) xAxes.get(axisIndex);
      if (xAxis.isVertical()) {
        isScaleOverrunHorizontal = true;
      }
      else {
        isScaleOverrunVertical = true;
      }
    }
    int neededInset = chartProperties.getScaleOverrunConfiguration().getSize() / 2;
    int top = isScaleOverrunVertical ? Math.max(neededInset, insets.top) : insets.top;
    int bottom = isScaleOverrunVertical ? Math.max(neededInset, insets.bottom) : insets.bottom;
    int left = isScaleOverrunHorizontal ? Math.max(neededInset, insets.left) : insets.left;
    int right = isScaleOverrunHorizontal ? Math.max(neededInset, insets.right) : insets.right;
    return new Insets(top, left, bottom, right);
  }

  @Override
  public boolean isHidden(MappedChartDataIndexLabel label) {
    // Labels that are not hidable are never hidden, whatever the mode is.
    if (!label.getDataIndexLabel().isHidable()) {
      return false;
    }
    // A one-element array lets the anonymous visitor write a result; if no visit method runs, it
    // stays false, so the label is shown.
    final boolean[] isHidden = new boolean[1];
    final DataIndexLabelVisibilityModel visibilityModel = getDChart().getDataIndexLabelVisiblityModel();
    visibilityModel.getMode().accept(new IChartLabellingModeVisitor() {

      @Override
      public void visitCustomized() {
        // Only in customized mode is visibility looked up per data index.
        isHidden[0] = !visibilityModel.isVisible(label.getDataIndex());
      }

      @Override
      public void visitNone() {
        isHidden[0] = true;
      }

      @Override
      public void visitAll() {
        isHidden[0] = false;
      }
    });
    return isHidden[0];
  }

  @Override
  public synchronized void addMouseListener(final MouseListener l) {
    // Not on super: the WrappedJCChartArea handles tooltips for the chart.
    getChartArea().addMouseListener(l);
  }

  @Override
  public synchronized void removeMouseListener(final MouseListener l) {
    // Not on super: the WrappedJCChartArea handles tooltips for the chart.
    getChartArea().removeMouseListener(l);
  }

  @Override
  public synchronized void addMouseMotionListener(final MouseMotionListener l) {
    // Not on super: the WrappedJCChartArea handles tooltips for the chart.
    getChartArea().addMouseMotionListener(l);
  }

  @Override
  public synchronized void removeMouseMotionListener(final MouseMotionListener l) {
    // Not on super: the WrappedJCChartArea handles tooltips for the chart.
    getChartArea().removeMouseMotionListener(l);
  }

  /**
   * Creates the ChartArea. Override to provide custom ChartArea.
   */
  protected void createChartArea() {
    // This area takes its tooltips from this chart, which is why the listener methods above
    // register on the area and not on the chart.
    chartArea = new WrappedJCChartArea(this);
    this.add(chartArea);
    SitrakaPatchUtilities.connectChartAndArea(this, chartArea);
  }
}
