package de.gallanix.gis.webmapserver.layer;

import de.gallanix.gis.gisterm.map.theme.ITheme;

/**
 * Registry mapping themes to the ids under which they are served by WMS.
 */
public interface IWebThemeManager {

  public void addTheme(ITheme theme);

  /**
   * Returns the wmsMapThemeId of the given theme or
   * <code>null</code> if the theme has not been registered.
   */
  public String getWmsMapThemeId(ITheme selectedTheme);

  public ITheme getTheme(String themeId);

  /**
   * Registers a theme under an id chosen by the caller.
   */
  public void addTheme(String wmsMapThemeId, ITheme theme);

  public void remove(ITheme theme);

  public void setIsDemo(boolean isDemo);

  public boolean isDemo();
}
