// Stand-in for the map engine (GISterm): supplies the map view an action works on.
package de.gallanix.gis.gisterm.pro.map;

import gis.gisterm.map.IGisView;

public interface IGisViewProvider {

  public IGisView getGisView();
}
