/*
 * Keeps two pieces of web map server wiring. The web theme manager is stored as an attribute of a
 * ServletContext, so each web application holds its own. The monitoring collector sits in one
 * static field shared by all callers in the class loader.
 */
package de.gallanix.gis.webmapserver.core.util;

import de.gallanix.cadenza.gisterm.web.monitoring.MapServerMonitoringCollector;
import de.gallanix.gis.webmapserver.core.layer.IWebThemeManager;

import javax.servlet.ServletContext;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class MapServerServletContextUtilities {

  private static final String WEB_THEME_MANAGER = "WebThemeManager"; //$NON-NLS-1$
  private static MapServerMonitoringCollector collector;

  private MapServerServletContextUtilities() {
    // Blocks instantiation, even by reflection, since every member is static.
    throw new UnreachableCodeReachedException();
  }

  public static void setWebThemeManager(
      ServletContext context,
      IWebThemeManager themeManager) {
    context.setAttribute(WEB_THEME_MANAGER, themeManager);
  }

  public static IWebThemeManager getWebThemeManager(ServletContext context) {
    return (IWebThemeManager) context.getAttribute(WEB_THEME_MANAGER);
  }

  public static MapServerMonitoringCollector getMonitoringCollector() {
    return collector;
  }

  public static void setMonitoringCollector(MapServerMonitoringCollector monitoringCollector) {
    collector = monitoringCollector;
  }
}
