// Stand-in for the map engine (GISterm): stores a map chart when its layer is saved with the map.
package gis.services.diagx;

import de.gallanix.cadenza.diag.DChart;

public interface MapChartSaveHandler {

  public void saveMapChart(DChart chart);
}
