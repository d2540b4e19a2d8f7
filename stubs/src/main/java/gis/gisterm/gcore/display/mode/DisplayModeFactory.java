// Stand-in for the map engine (GISterm): the registry of display mode factories.
package gis.gisterm.gcore.display.mode;

import gis.gisterm.gcore.IDisplayScaleListenable;
import gis.gisterm.gcore.display.mode.factory.IDisplayModeFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DisplayModeFactory {

  private static final List<IDisplayModeFactory> factories = new CopyOnWriteArrayList<IDisplayModeFactory>();

  public static void addDisplayModeFactory(IDisplayModeFactory factory) {
    factories.add(factory);
  }

  /** The mode constant of a mode, -1 when no factory knows it. */
  public static int getDisplayModeConstant(DisplayMode displayMode) {
    for (IDisplayModeFactory factory : factories) {
      if (factory.knowsConstantFor(displayMode)) {
        return factory.getDisplayModeConstant();
      }
    }
    return -1;
  }

  /** A new mode for the constant, null when no factory creates one. */
  public static DisplayMode createDisplayMode(int constant, IDisplayScaleListenable display) {
    for (IDisplayModeFactory factory : factories) {
      if (factory.getDisplayModeConstant() == constant && factory.createsDisplayMode()) {
        return factory.createDisplayMode(display);
      }
    }
    return null;
  }
}
