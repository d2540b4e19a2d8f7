// Stand-in for the map engine (GISterm): creates the display mode for a mode constant.
package gis.gisterm.gcore.display.mode.factory;

import gis.gisterm.gcore.IDisplayScaleListenable;
import gis.gisterm.gcore.display.mode.DisplayMode;

public interface IDisplayModeFactory {

  public int getDisplayModeConstant();

  public DisplayMode createDisplayMode(IDisplayScaleListenable display);

  public boolean knowsConstantFor(DisplayMode displayMode);

  public boolean createsDisplayMode();
}
