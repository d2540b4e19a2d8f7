/*
 * Registers this display mode's constant with the display mode registry without creating
 * instances. The mode needs a selection manager that this factory cannot supply, so creation is
 * refused. Recognition works by type check.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.display;

import gis.gisterm.gcore.IDisplayScaleListenable;
import gis.gisterm.gcore.display.mode.DisplayMode;
import gis.gisterm.gcore.display.mode.factory.IDisplayModeFactory;

public class MeasuredFlowingWaterConditionDisplayModeFactory implements IDisplayModeFactory {

  public MeasuredFlowingWaterConditionDisplayModeFactory() {
    // empty
  }

  @Override
  public int getDisplayModeConstant() {
    return 28;
  }

  @Override
  public DisplayMode createDisplayMode(final IDisplayScaleListenable display) {
    // Creation is refused because the only available parameter is a display; the mode must be
    // built directly with its selection manager.
    throw new UnsupportedOperationException(
        "MeasuredFlowingWaterConditionDisplayModes must not be created via factory");
  }

  @Override
  public boolean knowsConstantFor(final DisplayMode displayMode) {
    // Matches any instance of the mode, including subclasses, to the constant above.
    return displayMode instanceof MeasuredFlowingWaterConditionDisplayMode;
  }

  @Override
  public boolean createsDisplayMode() {
    return false;
  }
}
