package de.gallanix.gis.webmapserver.core.layer;

import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.webmapserver.core.error.ServiceException;

/**
 * stores the used themes in a map with the theme ID
 */
public interface IWebThemeManager {

  public void addTheme(ITheme theme);

  public String getWmsMapThemeId(ITheme theme);

  public ITheme getRequiredTheme(String id) throws ServiceException;

  /**
   * Removes the theme together with its id.
   */
  public void remove(ITheme theme);

  public void addTheme(String id, ITheme theme);

  /**
   * Only stores the flag; this manager does not read it otherwise.
   */
  public void setIsDemo(boolean isDemo);

  public boolean isDemo();

  /**
   * @param themeIDs ids of the themes that should be fetched
   * @return list of all required themes
   * @throws ServiceException if at least one of the IDs is not configured
   */
  public ITheme[] getAllRequiredThemes(String[] themeIDs) throws ServiceException;
}
