// Stand-in for the map engine (GISterm): a selection key made of values (equal when all values are).
package de.gallanix.gis.gisterm.map.layer.selection;

import java.util.Arrays;

public class FeatureSelectionId implements IFeatureSelectionId {

  private final Object[] keys;

  public FeatureSelectionId(Object[] keys) {
    this.keys = keys.clone();
  }

  public Object[] getKeys() {
    return keys.clone();
  }

  @Override
  public boolean equals(Object object) {
    return object instanceof FeatureSelectionId && Arrays.equals(keys, ((FeatureSelectionId) object).keys);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(keys);
  }

  @Override
  public String toString() {
    return Arrays.toString(keys);
  }
}
