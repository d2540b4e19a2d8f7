/*
 * Bar charts reuse the column chart properties and add no settings of their own.
 */
package de.gallanix.cadenza.diag;

public class DBarChartProperties extends DColumnChartProperties {
}
