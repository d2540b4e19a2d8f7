// Stand-in for the map engine (GISterm): sizes the charts of a map chart layer (world units).
package gis.services.diagx;

import com.vividsolutions.jts.geom.Envelope;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.lib.gui.java2d.DoubleDimension;

import java.awt.geom.Dimension2D;

public class MapChartLayouter {

  private static final double DEFAULT_FRACTION = 0.25;
  private static final double FALLBACK_SIZE = 1000;

  /** Each chart gets a quarter of the smaller side of the map (or of the charts' own extent). */
  public static void doLayout(MapChartLayer layer, IMapModel mapModel) {
    double side = FALLBACK_SIZE;
    IWorldBox mapExtent = mapModel.getExtent();
    Envelope chartExtent = layer.getExtent();
    if (mapExtent != null && Math.min(mapExtent.getWidth(), mapExtent.getHeight()) > 0) {
      side = Math.min(mapExtent.getWidth(), mapExtent.getHeight()) * DEFAULT_FRACTION;
    }
    else if (chartExtent != null && Math.min(chartExtent.getWidth(), chartExtent.getHeight()) > 0) {
      side = Math.min(chartExtent.getWidth(), chartExtent.getHeight()) * DEFAULT_FRACTION;
    }
    doLayout(layer, mapModel, new DoubleDimension(side, side));
  }

  public static void doLayout(MapChartLayer layer, IMapModel mapModel, Dimension2D size) {
    layer.getDChart().getLocations().setMapChartSize(new DoubleDimension(size));
    mapModel.fireMapChanged();
  }
}
