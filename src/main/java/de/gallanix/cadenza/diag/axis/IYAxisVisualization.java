/*
 * Marker type for the y axis; it adds nothing to the base contract.
 */
package de.gallanix.cadenza.diag.axis;

public interface IYAxisVisualization extends IAxisVisualization {

}
