// Stand-in for the map engine (GISterm): where a theme read from a file goes.
package de.gallanix.gis.gisterm.file.open.context;

import de.gallanix.gis.gisterm.map.theme.ITheme;

import java.awt.Component;

public interface IGisFileOpenContext {

  public Component getParentComponent();

  public void processTheme(ITheme theme);
}
