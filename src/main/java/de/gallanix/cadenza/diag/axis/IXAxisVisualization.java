/*
 * Adds what only the x axis carries to the axis contract: replaceable interval label options and a
 * list of top index labels.
 */
package de.gallanix.cadenza.diag.axis;

import de.gallanix.cadenza.diag.intervallabels.IntervalLabelOptions;
import de.gallanix.cadenza.diag.rendering.TopIndexLabelList;

public interface IXAxisVisualization extends IAxisVisualization {

  public void setIntervalLabelOptions(IntervalLabelOptions annotationDefinition);

  public IntervalLabelOptions getIntervalLabelOptions();

  public TopIndexLabelList getTopIndexLabelList();
}
