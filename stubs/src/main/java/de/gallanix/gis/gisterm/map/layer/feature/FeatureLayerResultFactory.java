// Stand-in for the map engine (GISterm): the selected features of a layer as a table result.
package de.gallanix.gis.gisterm.map.layer.feature;

import de.gallanix.cadenza.core.data.table.TableModelTableResult;
import de.gallanix.cadenza.core.result.ITableResult;

import gis.gisterm.map.FeatureLayer;

import javax.swing.table.DefaultTableModel;

public class FeatureLayerResultFactory {

  /** One row per selected feature, one column per attribute of the first; null when nothing is selected. */
  public static ITableResult createTableResult(FeatureLayer featureLayer) {
    IFeatureProxy[] selected = featureLayer.getSelectionModel().getSelectedFeatureProxies();
    if (selected.length == 0) {
      return null;
    }
    String[] columns = selected[0].getAttributeNames();
    DefaultTableModel model = new DefaultTableModel(columns, 0);
    for (IFeatureProxy proxy : selected) {
      Object[] row = new Object[columns.length];
      for (int i = 0; i < columns.length; i++) {
        row[i] = proxy.getAttributeValue(columns[i]);
      }
      model.addRow(row);
    }
    return new TableModelTableResult(model);
  }
}
