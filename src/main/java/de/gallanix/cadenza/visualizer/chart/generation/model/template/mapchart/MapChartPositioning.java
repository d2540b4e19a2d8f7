/*
 * Records a map chart size plus one offset per geo coordinate. Offsets sit in a HashMap keyed by
 * DGeoCoordinate, so lookups rely on that class's equals and hashCode. Setting an offset for a
 * coordinate already present replaces the old one, and an unknown coordinate yields null. The size
 * must be non-null, which the constructor and setter both check.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart;

import de.gallanix.cadenza.diag.DOffset;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;

import java.awt.geom.Dimension2D;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class MapChartPositioning {

  private Dimension2D mapChartSize;

  /**
   * Raw map from DGeoCoordinate to DOffset; the casts in the getters depend on putting only these
   * types.
   */
  private final Map mapChartOffsetByGeoCoordinate = new HashMap();

  public MapChartPositioning(Dimension2D mapChartSize) {
    setMapChartSize(mapChartSize);
  }

  public Dimension2D getMapChartSize() {
    return mapChartSize;
  }

  public void setMapChartOffset(DGeoCoordinate geoCoordinate, DOffset offset) {
    mapChartOffsetByGeoCoordinate.put(geoCoordinate, offset);
  }

  public DOffset getMapChartOffset(DGeoCoordinate geoCoordinate) {
    return (DOffset) mapChartOffsetByGeoCoordinate.get(geoCoordinate);
  }

  /**
   * Array order follows HashMap iteration order, not the order the offsets were set.
   */
  public DGeoCoordinate[] getAllGeoCoordinates() {
    return (DGeoCoordinate[]) mapChartOffsetByGeoCoordinate.keySet().toArray(
        new DGeoCoordinate[mapChartOffsetByGeoCoordinate.keySet().size()]);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof MapChartPositioning)) {
      return false;
    }
    final MapChartPositioning other = (MapChartPositioning) obj;
    // mapChartSize is non-null through setMapChartSize, so it can be dereferenced here.
    return mapChartSize.equals(other.mapChartSize)
        && mapChartOffsetByGeoCoordinate.equals(other.mapChartOffsetByGeoCoordinate);
  }

  public void setMapChartSize(Dimension2D mapChartSize) {
    Ensure.ensureArgumentNotNull(mapChartSize);
    this.mapChartSize = mapChartSize;
  }
}
