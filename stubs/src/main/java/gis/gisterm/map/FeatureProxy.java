// Stand-in for the map engine (GISterm): a feature held in memory, a geometry with attributes.
package gis.gisterm.map;

import com.vividsolutions.jts.geom.Geometry;

import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxy;

import java.util.LinkedHashMap;
import java.util.Map;

public class FeatureProxy implements IFeatureProxy {

  private final Geometry geometry;
  private final Map<String, Object> attributes;

  public FeatureProxy(Geometry geometry, Map<String, ?> attributes) {
    this.geometry = geometry;
    this.attributes = new LinkedHashMap<String, Object>(attributes);
  }

  public Geometry getGeometry() {
    return geometry;
  }

  public String[] getAttributeNames() {
    return attributes.keySet().toArray(new String[attributes.size()]);
  }

  public Object getAttributeValue(String attributeName) {
    return attributes.get(attributeName);
  }
}
