/*
 * Registers themes under string identifiers in a two-way map, so a theme can be found from its
 * identifier and an identifier from its theme. Generated identifiers combine the theme name,
 * stripped of non-alphanumeric characters, with a counter. The map methods are synchronized, while
 * the demo flag is not.
 */
package de.gallanix.gis.webmapserver.layer;

import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.lib.basics.StringUtilities;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class WebThemeManager implements IWebThemeManager {

  /**
   * Grows with every generated id and is never reset, so removing a theme never frees its number.
   */
  private int themeIdPostfix = 0;

  private final BidiMap themesById = new DualHashBidiMap();

  private boolean isDemo = false;

  @Override
  public synchronized ITheme getTheme(final String id) {
    return (ITheme) themesById.get(id);
  }

  @Override
  public synchronized void addTheme(final ITheme theme) {
    // For a theme named "Roads 2" with the counter at 0, this yields "Roads2~0"; a name that
    // strips to empty becomes "Theme~0".
    final String wmsMapThemeId = getWmsThemeId(theme, String.valueOf(themeIdPostfix++));
    addTheme(wmsMapThemeId, theme);
  }

  private String getWmsThemeId(final ITheme theme, final String postfix) {
    final String alphaNumericString = StringUtilities.removeAllNoneAlphaNumericCharacters(theme.getName());
    return (alphaNumericString.length() == 0 ? "Theme" : alphaNumericString) + "~" + postfix; //$NON-NLS-1$ //$NON-NLS-2$
  }

  @Override
  public synchronized void addTheme(final String wmsMapThemeId, final ITheme theme) {
    // Synchronized, like addTheme(ITheme).
    themesById.put(wmsMapThemeId, theme);
  }

  /**
   * Returns the wmsMapThemeId of the given theme or
   * <code>null</code> if the theme has not been registered.
   */
  @Override
  public synchronized String getWmsMapThemeId(final ITheme selectedTheme) {
    return (String) themesById.getKey(selectedTheme);
  }

  @Override
  public synchronized void remove(final ITheme theme) {
    themesById.removeValue(theme);
  }

  @Override
  public boolean isDemo() {
    return isDemo;
  }

  @Override
  public void setIsDemo(final boolean isDemo) {
    this.isDemo = isDemo;
  }

}
