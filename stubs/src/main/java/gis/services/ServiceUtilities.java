// Stand-in for the map engine (GISterm): where services find the running client and its menu configurator.
package gis.services;

import gis.gisterm.GisTerm;
import gis.services.guiconfigurator.GUIConfigurator;

public class ServiceUtilities {

  private static GisTerm gisTerm;
  private static GUIConfigurator guiConfigurator;

  public static synchronized GisTerm getGisTerm() {
    return gisTerm;
  }

  public static synchronized void setGisTerm(GisTerm running) {
    gisTerm = running;
  }

  /** create: make the configurator when there is none yet, else null is answered. */
  public static synchronized GUIConfigurator getGuiConfigurator(boolean create) {
    if (guiConfigurator == null && create) {
      guiConfigurator = new GUIConfigurator();
    }
    return guiConfigurator;
  }
}
