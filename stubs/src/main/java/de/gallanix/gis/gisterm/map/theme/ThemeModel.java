// Stand-in for the map engine (GISterm): the themes of one map model.
package de.gallanix.gis.gisterm.map.theme;

import de.gallanix.gis.gisterm.map.IMapModel;

import gis.gisterm.gcore.GenericLayer;

import java.util.ArrayList;
import java.util.List;

public class ThemeModel implements IThemeModel {

  private final IMapModel mapModel;
  private final List<ITheme> themes = new ArrayList<ITheme>();

  public ThemeModel(IMapModel mapModel) {
    this.mapModel = mapModel;
  }

  public void addTheme(ITheme theme) {
    synchronized (this) {
      themes.add(theme);
    }
    for (GenericLayer layer : theme.getAllLayers()) {
      layer.setMapModel(mapModel);
    }
    mapModel.fireMapChanged();
  }

  public void removeTheme(ITheme theme) {
    synchronized (this) {
      if (!themes.remove(theme)) {
        return;
      }
    }
    for (GenericLayer layer : theme.getAllLayers()) {
      layer.setMapModel(null);
    }
    mapModel.getSelectionModel().removeFromSelection(theme);
    mapModel.fireMapChanged();
  }

  public void moveTheme(ITheme theme, int index) {
    synchronized (this) {
      if (!themes.remove(theme)) {
        throw new IllegalArgumentException("Thema nicht in der Karte: " + theme.getName());
      }
      themes.add(Math.max(0, Math.min(index, themes.size())), theme);
    }
    mapModel.fireMapChanged();
  }

  public synchronized ITheme[] getThemes() {
    return themes.toArray(new ITheme[themes.size()]);
  }
}
