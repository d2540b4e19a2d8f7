// Stand-in for the map engine (GISterm): the service that puts charts on maps.
package gis.services.diagx;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;

import gis.gisterm.GisTerm;
import gis.gisterm.map.FeatureLayer;

import java.awt.Component;

public interface IMapChartService {

  public String getServiceName();

  public void initService(GisTerm gisTerm);

  public void destroyService();

  public void createChart(Component parentComponent, FeatureLayer featureLayer, IMapModel mapModel);

  public ITheme addChart(DChart chart);

  public ITheme addChart(DChart chart, IMapModel mapModel);

  public void showBusinessChartAsMapChart(Component parent, DChart chart);

  public void showMapChartAsBusinessChart(Component parent, DChart chart);
}
