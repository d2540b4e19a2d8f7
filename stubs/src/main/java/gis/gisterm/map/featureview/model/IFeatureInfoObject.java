// Stand-in for the map engine (GISterm): a feature as returned by a feature info request.
package gis.gisterm.map.featureview.model;

import com.vividsolutions.jts.geom.Geometry;

public interface IFeatureInfoObject {

  public Geometry getGeometry();

  public String[] getAttributeNames();

  public Object getAttributeValue(String attributeName);
}
