package de.gallanix.gis.webmapserver.core.error;

import de.gallanix.gis.gisterm.map.theme.ITheme;

import java.util.Arrays;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public class ThemeUtilities {

  private ThemeUtilities() {
  }

  /**
   * Fails when no theme is configured for the requested id, naming the ids that are.
   */
  public static void checkTheme(ITheme theme, String id, String[] allThemeIds) throws ServiceException {
    if (theme == null) {
      // Arrays.toString prints "null" for a null id array instead of throwing.
      throw new ServiceException("Layer '" + id + "' is not defined. Available layers: " //$NON-NLS-1$ //$NON-NLS-2$
          + Arrays.toString(allThemeIds));
    }
  }
}
