// Stand-in for the map engine (GISterm): adds opened themes to one map view.
package gis.services.mml.actions;

import de.gallanix.gis.gisterm.map.theme.ITheme;

import gis.gisterm.map.IGisView;

public class SingleGisViewThemeProcessor {

  private final IGisView gisView;

  private SingleGisViewThemeProcessor(IGisView gisView) {
    this.gisView = gisView;
  }

  public static SingleGisViewThemeProcessor createFor(IGisView gisView) {
    return new SingleGisViewThemeProcessor(gisView);
  }

  public void addTheme(ITheme theme, boolean select) {
    gisView.getMapModel().getThemeModel().addTheme(theme);
    if (select) {
      gisView.getMapModel().getSelectionModel().setSelectedTheme(theme);
    }
  }
}
