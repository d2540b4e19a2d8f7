package de.gallanix.cadenza.visualizer.chart.generation.converter.mapchart;

import de.gallanix.cadenza.diag.DLocation;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.mapchart.MapChartPositioning;

import net.gallanix.commons.core.util.Ensure;

public class MapChartPositioningConverter {

  /**
   * Updates the positioning with the given locations. If the positioning is null a new one is created and returned.
   * 
   * @param locations
   *          the locations that are used to update the positioning.
   * @param positioning
   *          the positioning which should be updated.
   * @return the updated positioning.
   */
  public static MapChartPositioning updatePositioning(DLocations locations, MapChartPositioning positioning) {
    Ensure.ensureArgumentNotNull(locations);
    if (positioning == null) {
      positioning = new MapChartPositioning(locations.getMapChartSize());
    } else {
      // The size is always taken from locations, even for an existing positioning.
      positioning.setMapChartSize(locations.getMapChartSize());
    }
    final DLocation[] allLocations = locations.getLocations();
    // Sets an offset for each location's coordinate. The shown code does not remove offsets for
    // coordinates missing from locations.
    for (int i = 0; i < allLocations.length; i++) {
      positioning.setMapChartOffset(allLocations[i].getGeoCoordinate(), allLocations[i].getProperties().getOffset());
    }
    return positioning;
  }
}
