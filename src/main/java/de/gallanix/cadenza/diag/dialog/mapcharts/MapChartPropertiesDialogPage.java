/*
 * Combines the two map chart pages into one tabbed page titled from the resources. The global tab
 * edits the MapChartPropertiesModel directly and the header tab edits its header sub-model, so
 * both tabs work on one model.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.TabbedAggregationDialogPage;

public class MapChartPropertiesDialogPage extends TabbedAggregationDialogPage {

  public MapChartPropertiesDialogPage(final MapChartPropertiesModel model) {
    super(VisualizerChartResources.getInstance().getString("visualizer.mapUserDialogTitle"),
        new IDialogPage[] {
            new MapChartGlobalPropertiesDialogPage(model),
            new MapChartHeaderPropertiesDialogPage(model.getHeaderPropertiesModel()) });
  }
  
}
