// Stand-in for the map engine (GISterm): creates map views.
package de.gallanix.gisterm.pro.map.view;

import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.map.IMapModel;

import gis.gisterm.map.GisView;

public class GisViewFactory {

  public static GisView createGisView() {
    return createGisView(new BasicMapModel());
  }

  public static GisView createGisView(IMapModel mapModel) {
    return new GisView(mapModel);
  }
}
