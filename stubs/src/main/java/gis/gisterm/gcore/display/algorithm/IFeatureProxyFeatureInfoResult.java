// Stand-in for the map engine (GISterm): the features found by a feature info request.
package gis.gisterm.gcore.display.algorithm;

import gis.gisterm.map.featureview.model.IFeatureInfoObject;

public interface IFeatureProxyFeatureInfoResult {

  public IFeatureInfoObject[] getFeatureInfoObjects();
}
