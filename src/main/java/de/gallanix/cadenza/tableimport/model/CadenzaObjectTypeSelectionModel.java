/*
 * Holds the object type the user selected, a boolean flag model and a nested data source
 * selection. Choosing a different object type clears the chosen data source name and fires a
 * change event. Setting a value equal to the current one, as judged by ObjectUtilities.equals,
 * changes nothing and fires nothing.
 */
package de.gallanix.cadenza.tableimport.model;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.util.ObjectUtilities;

public class CadenzaObjectTypeSelectionModel extends AbstractChangeableModel {

  private final BooleanModel resultTypedModel = new BooleanModel();
  private ICadenzaObjectType selectedObjectType;

  private final DataSourceSelectionModel dataSourceSelectionModel = new DataSourceSelectionModel();

  public void setSelectedObjectType(ICadenzaObjectType selectedObjectType) {
    if (ObjectUtilities.equals(selectedObjectType, this.selectedObjectType)) {
      return;
    }
    this.selectedObjectType = selectedObjectType;
    // This keeps a data source name chosen for the previous object type from carrying over to the
    // new one.
    dataSourceSelectionModel.setDataSourceName(null);
    fireChangeEvent();
  }

  public ICadenzaObjectType getSelectedObjectType() {
    return selectedObjectType;
  }

  public DataSourceSelectionModel getDataSourceSelectionModel() {
    return dataSourceSelectionModel;
  }
  
  public BooleanModel getResultTypedModel() {
    return resultTypedModel;
  }
}
