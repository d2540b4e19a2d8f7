/*
 * Supplies one value for a row from its index and the total row count.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild;

public interface IRowIndexValueProvider {

  Object getRowIndexValue(int rowIndex, int rowCount);
}
