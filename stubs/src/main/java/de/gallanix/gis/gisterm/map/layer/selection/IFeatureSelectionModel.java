// Stand-in for the map engine (GISterm): a set of selected feature keys.
package de.gallanix.gis.gisterm.map.layer.selection;

import javax.swing.event.ChangeListener;

public interface IFeatureSelectionModel {

  public void select(IFeatureSelectionId id, boolean selected);

  public boolean isSelected(IFeatureSelectionId id);

  public void clearSelection();

  /** While adjusting, listeners are told once at the end. */
  public void setValueIsAdjusting(boolean adjusting);

  public void addChangeListener(ChangeListener listener);
}
