// Stand-in for the map engine (GISterm): a feature of a feature layer.
package de.gallanix.gis.gisterm.map.layer.feature;

import gis.gisterm.map.featureview.model.IFeatureInfoObject;

public interface IFeatureProxy extends IFeatureInfoObject {
}
