package de.gallanix.cadenza.diag;

/**
 * Chart properties to customize a stacked bar chart.
 */
public class DStackedBarChartProperties extends DStackedColumnChartProperties {

}
