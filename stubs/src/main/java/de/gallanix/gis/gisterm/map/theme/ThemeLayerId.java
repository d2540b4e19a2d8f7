// Stand-in for the map engine (GISterm): identifies a layer within a theme.
package de.gallanix.gis.gisterm.map.theme;

public class ThemeLayerId {

  private final String themeId;
  private final String layerId;

  public ThemeLayerId(String themeId, String layerId) {
    this.themeId = themeId;
    this.layerId = layerId;
  }

  public String getThemeId() {
    return themeId;
  }

  public String getLayerId() {
    return layerId;
  }
}
