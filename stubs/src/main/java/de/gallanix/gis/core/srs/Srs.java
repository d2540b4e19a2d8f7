// Stand-in for the map engine (GISterm): a spatial reference system known by its name (e.g. EPSG:31467).
package de.gallanix.gis.core.srs;

public class Srs {

  private final String name;

  public Srs(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
