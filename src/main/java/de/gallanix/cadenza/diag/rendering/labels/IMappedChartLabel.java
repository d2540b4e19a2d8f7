/*
 * Contract for a chart label that reports its visibility and builds a sized, positioned JLabel for
 * a given chart.
 */
package de.gallanix.cadenza.diag.rendering.labels;

import com.klg.jclass.chart.JCChart;

import de.gallanix.lib.tools.exception.ThirdPartyBugException;

public interface IMappedChartLabel {
  public boolean isVisible();

  public RenderingLabel createRenderingLabelAndTranslatePosition(JCChart chart)
      throws ThirdPartyBugException;
}
