// Stand-in for the map engine (GISterm): the key by which a feature is selected.
package de.gallanix.gis.gisterm.map.layer.selection;

public interface IFeatureSelectionId {

  public Object[] getKeys();
}
