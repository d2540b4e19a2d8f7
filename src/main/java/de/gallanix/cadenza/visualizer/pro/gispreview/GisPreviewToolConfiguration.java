/*
 * Fixed tool settings for the map preview: every flag is a constant, with 3D view, info and new
 * turned off and the other ten tools turned on.
 */
package de.gallanix.cadenza.visualizer.pro.gispreview;

import de.gallanix.gis.gisterm.map.selection.ThemeSelectionModel;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayToolConfiguration;

public class GisPreviewToolConfiguration implements IDisplayToolConfiguration {

  @Override
  public boolean isView3dEnabled() {
    return false;
  }

  @Override
  public boolean isPanEnabled() {
    return true;
  }

  @Override
  public boolean isZoomInEnabled() {
    return true;
  }

  @Override
  public boolean isZoomOutEnabled() {
    return true;
  }

  @Override
  public boolean isZoomLastEnabled() {
    return true;
  }

  @Override
  public boolean isZoomAllEnabled() {
    return true;
  }

  @Override
  public boolean isSelboxEnabled() {
    return true;
  }

  @Override
  public boolean isPickEnabled() {
    return true;
  }

  @Override
  public boolean isInfoEnabled() {
    return false;
  }

  @Override
  public boolean isEditEnabled() {
    return true;
  }

  /**
   * New stays off while edit is on, so existing features can be changed but none added through
   * this toolbar.
   */
  @Override
  public boolean isNewEnabled() {
    return false;
  }

  @Override
  public boolean isMapTipEnabled() {
    return true;
  }

  @Override
  public boolean isMeasurementEnabled() {
    return true;
  }

  /**
   * Always null, and final, so subclasses cannot supply a theme selection model.
   */
  @Override
  public final ThemeSelectionModel getThemeSelectionModel() {
    return null;
  }
}
