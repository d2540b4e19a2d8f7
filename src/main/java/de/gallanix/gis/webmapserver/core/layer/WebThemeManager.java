/*
 * Keeps a two-way registry between theme ids and themes, so an id from a request resolves to a
 * theme and a theme maps back to its id. Ids are either given by the caller or built from the
 * theme's name plus a running counter, and all access to the map is synchronized on this instance.
 */
package de.gallanix.gis.webmapserver.core.layer;

import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.webmapserver.core.error.ServiceException;
import de.gallanix.gis.webmapserver.core.error.ThemeUtilities;
import de.gallanix.lib.basics.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.MapIterator;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class WebThemeManager implements IWebThemeManager {

  /**
   * Grows with each generated id and is never reset, so generated ids stay distinct even after
   * themes are removed.
   */
  private int themeIdPostfix = 0;
  /**
   * As a bidirectional map it holds each theme under one id only: putting an already registered
   * theme under a new id drops its old id.
   */
  private final BidiMap themesById = new DualHashBidiMap();
  private boolean isDemo = false;

  @Override
  public synchronized ITheme getRequiredTheme(String id) throws ServiceException {

    // An unknown id gives null here, which is passed together with all registered ids to
    // ThemeUtilities.checkTheme before the theme is returned.
    ITheme theme = (ITheme) this.themesById.get(id);
    ThemeUtilities.checkTheme(theme, id, getAllThemeIds());
    return theme;
  }

  @Override
  public synchronized void addTheme(ITheme theme) {

    final String wmsMapThemeId = this.getWmsThemeId(theme, String.valueOf(this.themeIdPostfix++));
    this.addTheme(wmsMapThemeId, theme);
  }

  private String getWmsThemeId(ITheme theme, String postfix) {

    final String alphaNumericString =
        StringUtilities.removeAllNoneAlphaNumericCharacters(theme.getName());
    // If the cleaned name is empty, "Theme" is used instead, giving an id such as "Theme~3" when
    // the counter stood at 3.
    return (alphaNumericString.length() == 0 ? "Theme" : alphaNumericString) + "~" + postfix;
  }

  @Override
  public synchronized void addTheme(String wmsMapThemeId, ITheme theme) {

    this.themesById.put(wmsMapThemeId, theme);
  }

  @Override
  public synchronized String getWmsMapThemeId(ITheme theme) {

    return (String) this.themesById.getKey(theme);
  }

  @Override
  public synchronized void remove(ITheme theme) {

    this.themesById.removeValue(theme);

  }

  @Override
  public boolean isDemo() {

    return isDemo;
  }

  @Override
  public void setIsDemo(boolean isDemo) {

    this.isDemo = isDemo;
  }

  /* (non-Javadoc)
   * @see de.gallanix.gis.webmapserver.core.layer.IWebThemeManager#getAllRequiredThemes(java.lang.String[])
   */
  @Override
  public ITheme[] getAllRequiredThemes(String[] themeIDs) throws ServiceException {

    List<ITheme> themes = new ArrayList<ITheme>();
    for (String id : themeIDs) {
      ITheme theme = this.getRequiredTheme(id);
      ThemeUtilities.checkTheme(theme, id, this.getAllThemeIds());
      themes.add(theme);
    }
    return themes.toArray(new ITheme[themes.size()]);
  }

  private synchronized String[] getAllThemeIds() {

    List<String> themeIds = new ArrayList<String>();
    MapIterator iterator = this.themesById.mapIterator();
    while (iterator.hasNext()) {
      String id = (String) iterator.next();
      themeIds.add(id);
    }
    return themeIds.toArray(new String[themeIds.size()]);
  }

}
