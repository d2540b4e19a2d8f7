/*
 * Holds two pieces of shared map-server state: the web theme manager lives as an attribute of a
 * given ServletContext, while the monitoring collector sits in one static field shared by every
 * caller of this class in the same class loader.
 */
package de.gallanix.gis.webmapserver.util;

import de.gallanix.cadenza.gisterm.web.monitoring.MapServerMonitoringCollector;
import de.gallanix.gis.webmapserver.layer.IWebThemeManager;

import javax.servlet.ServletContext;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class MapServerServletContextUtilities {
  private MapServerServletContextUtilities() {
    // Thrown so the class cannot be instantiated, not even through reflection.
    throw new UnreachableCodeReachedException();
  }

  private static MapServerMonitoringCollector collector;

  public static void setWebThemeManager(ServletContext context, IWebThemeManager webThemeManager) {
    context.setAttribute(WEB_THEME_MANAGER, webThemeManager);
  }

  public static IWebThemeManager getWebThemeManager(ServletContext context) {
    // Returns null when nothing was stored under the key; a value of another type under that key
    // fails the cast.
    return (IWebThemeManager) context.getAttribute(WEB_THEME_MANAGER);
  }

  public static MapServerMonitoringCollector getMonitoringCollector() {
    return collector;
  }

  public static void setMonitoringCollector(MapServerMonitoringCollector monitoringCollector) {
    collector = monitoringCollector;
  }

  private static final String WEB_THEME_MANAGER = "WebThemeManager";
}
