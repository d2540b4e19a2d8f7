// Stand-in for the map engine (GISterm): answers feature info requests for one layer.
package de.gallanix.gis.gisterm.map.layer.feature.info;

import de.gallanix.gis.gisterm.map.theme.ThemeLayerId;
import de.gallanix.lib.io.DisyIOException;

public interface IFeatureInfoHandler<R> {

  public R createFeatureInfoResult(IFeatureInfoRequest request, ThemeLayerId themeLayerId) throws DisyIOException;
}
