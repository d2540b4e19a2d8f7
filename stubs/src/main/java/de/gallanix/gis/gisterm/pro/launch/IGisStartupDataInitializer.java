// Stand-in for the map engine (GISterm): fills a map model with the start map.
package de.gallanix.gis.gisterm.pro.launch;

import de.gallanix.gis.gisterm.map.IMapModel;

public interface IGisStartupDataInitializer {

  public IMapModel loadInitialMapModel(IMapModel mapModel) throws UnableToLoadInitialMapException;
}
