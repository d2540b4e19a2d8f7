/*
 * Callback fired when the geometries available for a polygon condition change.
 */
package de.gallanix.cadenza.selection.pro.view.condition.polygon;

public interface IGeometrySelectionListener {

  public void geometrySelectionChanged();

}
