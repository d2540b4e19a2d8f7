// Stand-in for the map engine (GISterm): a map, its themes, theme selection and view settings.
package de.gallanix.gis.gisterm.map;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.selection.ThemeSelectionModel;
import de.gallanix.gis.gisterm.map.theme.IThemeModel;

import javax.swing.event.ChangeListener;

public interface IMapModel {

  public String getName();

  public void setName(String name);

  public IThemeModel getThemeModel();

  public ThemeSelectionModel getSelectionModel();

  public MapViewProperties getViewProperties();

  /** Union of the extents of all layers, null when no layer has content. */
  public IWorldBox getExtent();

  public void addChangeListener(ChangeListener listener);

  public void removeChangeListener(ChangeListener listener);

  public void fireMapChanged();
}
