// Stand-in for the map engine (GISterm): the ordered themes of a map (first painted first).
package de.gallanix.gis.gisterm.map.theme;

public interface IThemeModel {

  public void addTheme(ITheme theme);

  public void removeTheme(ITheme theme);

  /** Moves the theme to the given position in the paint order. */
  public void moveTheme(ITheme theme, int index);

  public ITheme[] getThemes();
}
