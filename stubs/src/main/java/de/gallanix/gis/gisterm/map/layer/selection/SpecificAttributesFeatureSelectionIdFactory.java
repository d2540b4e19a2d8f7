// Stand-in for the map engine (GISterm): selection keys from the values of given attributes.
package de.gallanix.gis.gisterm.map.layer.selection;

import de.gallanix.gis.gisterm.map.layer.feature.IFeatureProxy;

public class SpecificAttributesFeatureSelectionIdFactory {

  private final String[] attributeNames;

  public SpecificAttributesFeatureSelectionIdFactory(String[] attributeNames) {
    this.attributeNames = attributeNames.clone();
  }

  public IFeatureSelectionId createSelectionId(IFeatureProxy proxy) {
    Object[] keys = new Object[attributeNames.length];
    for (int i = 0; i < keys.length; i++) {
      keys[i] = proxy.getAttributeValue(attributeNames[i]);
    }
    return new FeatureSelectionId(keys);
  }
}
