/*
 * Supplies one name string through getName.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter;

public interface IAttributeNameProvider {

  String getName();
}
