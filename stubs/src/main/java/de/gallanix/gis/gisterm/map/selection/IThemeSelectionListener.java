// Stand-in for the map engine (GISterm): told when the selected themes change.
package de.gallanix.gis.gisterm.map.selection;

public interface IThemeSelectionListener {

  public void themeSelectionChanged(ThemeSelectionModel selectionModel);
}
