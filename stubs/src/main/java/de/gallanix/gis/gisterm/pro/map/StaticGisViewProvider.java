// Stand-in for the map engine (GISterm): always supplies the same map view.
package de.gallanix.gis.gisterm.pro.map;

import gis.gisterm.map.IGisView;

public class StaticGisViewProvider implements IGisViewProvider {

  private final IGisView gisView;

  public StaticGisViewProvider(IGisView gisView) {
    this.gisView = gisView;
  }

  public IGisView getGisView() {
    return gisView;
  }
}
