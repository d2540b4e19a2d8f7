// Stand-in for the map engine (GISterm): the selected features of a layer as a table result.
package de.gallanix.gis.gisterm.map.layer.feature;

import de.gallanix.cadenza.core.category.IdentityNameCategorizer;
import de.gallanix.cadenza.core.result.ColumnAttribute;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.DefaultTableResult;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.lib.attribute.AttributeType;

import gis.gisterm.map.FeatureLayer;

import javax.swing.table.DefaultTableModel;

public class FeatureLayerResultFactory {

  /**
   * One row per selected feature, one column per attribute of the first, typed by its first value;
   * the result has the layer's object type. null when nothing is selected.
   */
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
    IColumnAttribute[] attributes = new IColumnAttribute[columns.length];
    for (int i = 0; i < columns.length; i++) {
      Object value = selected[0].getAttributeValue(columns[i]);
      attributes[i] = new ColumnAttribute(columns[i], columns[i],
          AttributeType.getByClass(value == null ? String.class : value.getClass()));
    }
    return new DefaultTableResult(model, featureLayer.getCadenzaObjectType(), attributes,
        new DefaultTableMetaData(featureLayer.getName(), null, null, null), new ITableResult[0],
        new IdentityNameCategorizer());
  }
}
