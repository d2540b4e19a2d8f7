// Stand-in for the map engine (GISterm): a feature info handler that answers with feature proxies.
package de.gallanix.gis.gisterm.map.layer.feature;

import de.gallanix.gis.gisterm.map.layer.feature.info.IFeatureInfoHandler;

import gis.gisterm.gcore.display.algorithm.IFeatureProxyFeatureInfoResult;

public interface IFeatureProxyFeatureInfoHandler extends IFeatureInfoHandler<IFeatureProxyFeatureInfoResult> {
}
