// Stand-in for the map engine (GISterm): the features of a feature layer in their order.
package gis.gisterm.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class FeatureProxySet {

  private final List<FeatureProxy> proxies = new ArrayList<FeatureProxy>();

  public void add(FeatureProxy proxy) {
    proxies.add(proxy);
  }

  public int getFeatureProxyCount() {
    return proxies.size();
  }

  public FeatureProxy getFeatureProxy(int index) {
    return proxies.get(index);
  }

  public Enumeration<FeatureProxy> getFeatures() {
    return Collections.enumeration(new ArrayList<FeatureProxy>(proxies));
  }
}
