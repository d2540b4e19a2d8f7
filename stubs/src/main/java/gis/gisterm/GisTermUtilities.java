// Stand-in for the map engine (GISterm): helpers for map views.
package gis.gisterm;

import de.gallanix.gis.gisterm.pro.toolbar.IDisplayToolConfiguration;

import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.GisView;
import gis.gisterm.map.IGisView;

public class GisTermUtilities {

  /** Zoom tools and the feature selection, as far as the view's tool configuration enables them. */
  public static DisplayToolbar createMinimalDisplayToolBar(IGisView gisView) {
    IDisplayToolConfiguration configuration = gisView instanceof GisView
        ? ((GisView) gisView).getToolConfiguration()
        : null;
    DisplayToolbar toolbar = new DisplayToolbar(gisView);
    if (configuration == null || configuration.isZoomAllEnabled()) {
      toolbar.addZoomAllAction();
    }
    if (configuration == null || configuration.isZoomInEnabled()) {
      toolbar.addZoomAction("Vergrößern", 0.5);
    }
    if (configuration == null || configuration.isZoomOutEnabled()) {
      toolbar.addZoomAction("Verkleinern", 2.0);
    }
    if (configuration == null || configuration.isSelboxEnabled()) {
      toolbar.addSelectAction();
    }
    return toolbar;
  }
}
