/*
 * Holds the name of the chosen data source and notifies change listeners when it changes.
 */
package de.gallanix.cadenza.tableimport.model;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

public class DataSourceSelectionModel extends AbstractChangeableModel {

  private String dataSourceName;

  public void setDataSourceName(String dataSourceName) {
    // Setting the name it already holds returns without firing, so listeners only hear of real
    // changes.
    if (ObjectUtilities.equals(dataSourceName, this.dataSourceName)) {
      return;
    }
    this.dataSourceName = dataSourceName;
    fireChangeEvent();
  }

  public String getDataSourceName() {
    return dataSourceName;
  }
}
