// Stand-in for the map engine (GISterm): the kind of geometry the edit mode draws.
package de.gallanix.gis.gisterm.pro.mode.edit;

public enum EditGeometryType {
  RECTANGLE, POLYGON
}
