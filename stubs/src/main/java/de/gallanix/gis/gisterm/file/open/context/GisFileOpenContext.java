// Stand-in for the map engine (GISterm): passes opened themes to a theme processor.
package de.gallanix.gis.gisterm.file.open.context;

import de.gallanix.gis.gisterm.map.theme.ITheme;

import gis.services.mml.actions.SingleGisViewThemeProcessor;

import java.awt.Component;

public class GisFileOpenContext implements IGisFileOpenContext {

  private final Component parentComponent;
  private final SingleGisViewThemeProcessor themeProcessor;
  private final boolean selectTheme;

  /** selectTheme: the opened theme becomes the selected one. */
  public GisFileOpenContext(Component parentComponent, SingleGisViewThemeProcessor themeProcessor, boolean selectTheme) {
    this.parentComponent = parentComponent;
    this.themeProcessor = themeProcessor;
    this.selectTheme = selectTheme;
  }

  public Component getParentComponent() {
    return parentComponent;
  }

  public void processTheme(ITheme theme) {
    themeProcessor.addTheme(theme, selectTheme);
  }
}
