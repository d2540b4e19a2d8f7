// Stand-in for the map engine (GISterm): shows the wait cursor over the selected map while busy.
package gis.services;

import gis.gisterm.GisTerm;

import java.awt.Cursor;

public class BusyUtilities {

  public static void setBusy(boolean busy) {
    GisTerm gisTerm = ServiceUtilities.getGisTerm();
    if (gisTerm != null && gisTerm.getSelectedGisView() != null) {
      gisTerm.getSelectedGisView().setCursor(busy
          ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR)
          : Cursor.getDefaultCursor());
    }
  }
}
