// Stand-in for the map engine (GISterm): which tools a map view's tool bar offers.
package de.gallanix.gis.gisterm.pro.toolbar;

import de.gallanix.gis.gisterm.map.selection.ThemeSelectionModel;

public interface IDisplayToolConfiguration {

  public boolean isView3dEnabled();

  public boolean isPanEnabled();

  public boolean isZoomInEnabled();

  public boolean isZoomOutEnabled();

  public boolean isZoomLastEnabled();

  public boolean isZoomAllEnabled();

  public boolean isSelboxEnabled();

  public boolean isPickEnabled();

  public boolean isInfoEnabled();

  public boolean isEditEnabled();

  public boolean isNewEnabled();

  public boolean isMapTipEnabled();

  public boolean isMeasurementEnabled();

  /** The selection the tools work on; null: the view's own. */
  public ThemeSelectionModel getThemeSelectionModel();
}
