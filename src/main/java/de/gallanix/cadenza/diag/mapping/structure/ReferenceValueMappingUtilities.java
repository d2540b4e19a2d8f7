/*
 * Static helpers that size and colour the reference value views built by the reference value
 * mappings.
 */
package de.gallanix.cadenza.diag.mapping.structure;

import com.klg.jclass.chart.ChartDataView;
import com.klg.jclass.chart.JCChartStyle;

import de.gallanix.cadenza.diag.DReferenceValueChartProperties;

public class ReferenceValueMappingUtilities {

  public static int getReferenceClusterWidth(int[] series) {
    double referenceClusterWidth = 95;
    if(series.length > 1) {
      // The denominator equals 3n-1, so the width tends toward 80 as n grows. For example, n=2
      // gives 6/5*80=96, n=3 gives 9/8*80=90, and n=4 rounds 87.3 to 87. One series, or none,
      // keeps 95.
      double referenceProportion = (3. * series.length) / (((double)2) * series.length + series.length - 1);
      referenceClusterWidth = referenceProportion * 80;
    }
    return (int) Math.round(referenceClusterWidth);
  }

  public static void setReferenceColor(ChartDataView chartDataView,
      final DReferenceValueChartProperties properties) {
    for(int i = 0 ; i < chartDataView.getNumSeries() ; i++) {
      final JCChartStyle style = chartDataView.getSeries(i).getStyle();
      style.setLineColor(properties.getReferenceColor());
      style.setFillColor(properties.getReferenceColor());
      style.setSymbolColor(properties.getReferenceColor());
    }
  }
}
