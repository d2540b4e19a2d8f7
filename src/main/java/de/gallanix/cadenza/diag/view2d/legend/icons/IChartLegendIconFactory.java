/*
 * Contract for producing a legend icon from a data series style.
 */
package de.gallanix.cadenza.diag.view2d.legend.icons;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;

import javax.swing.Icon;

public interface IChartLegendIconFactory {

	Icon createIcon(ChartDataSeriesStyleOptions options);
}
