/*
 * Keeps interval label options, a top index label list and a fixed annotation method on top of the
 * shared axis state. Replacing the options recomputes the bottom inset of the chart-library axis,
 * so the interval value labels have room below it.
 */
package de.gallanix.cadenza.diag.axis;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.mapping.AnnotationMethod;
import de.gallanix.cadenza.diag.rendering.IntervalLabelsRenderer;
import de.gallanix.cadenza.diag.rendering.TopIndexLabelList;

import java.awt.Insets;

import net.gallanix.commons.core.util.Ensure;

public class XAxisVisualization extends AbstractAxisVisualization implements IXAxisVisualization {

  /**
   * These defaults hold until the setter runs, and the constructor reserves no label space for
   * them; the bottom inset is set only by setIntervalLabelOptions.
   */
  private IntervalLabelOptions intervalLabelOptions = new IntervalLabelOptions();
  private final TopIndexLabelList topIndexLabelList = new TopIndexLabelList();
  private final AnnotationMethod annotationMethod;

  public XAxisVisualization(boolean isAnnotated, AnnotationMethod annotationMethod) {
    super(isAnnotated);
    Ensure.ensureArgumentNotNull(annotationMethod);
    this.annotationMethod = annotationMethod;
  }

  @Override
  public void setIntervalLabelOptions(IntervalLabelOptions intervalLabelOptions) {
    Ensure.ensureArgumentNotNull(intervalLabelOptions);
    this.intervalLabelOptions = intervalLabelOptions;
    assureEnoughSpaceAtXAxisForIntervalValueLabels();
  }

  /**
   * Only the bottom inset gets a height: the one the renderer reports for this annotation method
   * and these options. Top, left and right become zero, replacing any earlier insets.
   */
  private void assureEnoughSpaceAtXAxisForIntervalValueLabels() {
    getSitrakaAxis().setInsets(
        new Insets(0, 0, IntervalLabelsRenderer.getRequiredValueLabelAxisHeight(
            annotationMethod, intervalLabelOptions), 0));
  }

  @Override
  public IntervalLabelOptions getIntervalLabelOptions() {
    return intervalLabelOptions;
  }

  @Override
  public TopIndexLabelList getTopIndexLabelList() {
    return topIndexLabelList;
  }
}
