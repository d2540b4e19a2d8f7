// Stand-in for the map engine (GISterm): the geometry being edited.
package de.gallanix.gis.gisterm.pro.mode.edit.geometry;

import com.vividsolutions.jts.geom.Geometry;

public class EditGeometry {

  private final Geometry geometry;

  public EditGeometry(Geometry geometry) {
    this.geometry = geometry;
  }

  public Geometry getGeometryObject() {
    return geometry;
  }
}
