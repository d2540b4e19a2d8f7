/*
 * Tells the object type selection whether an attribute name occurs among the column names of the
 * currently selected import's table model.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.tableimport.model.AbstractCadenzaObjectTypeSelectionConfiguration;
import de.gallanix.cadenza.tableimport.model.ImportResultModel;

import javax.swing.table.TableModel;

public class WizardCadenzaObjectTypeSelectionConfiguration extends
    AbstractCadenzaObjectTypeSelectionConfiguration {

  private final ImportResultModel model;

  public WizardCadenzaObjectTypeSelectionConfiguration(ICadenzaObjectType[] types,
      ImportResultModel model) {
    super(types);
    this.model = model;
  }

  @Override
  public boolean containsAttribute(String sourceAttributeName) {
    final TableModel tableModel = model.getSelectedTableImportModel().getTableModel();
    // Columns are scanned in order, and the first exact, case-sensitive match ends the search. A
    // table without columns yields false.
    for (int i = 0; i < tableModel.getColumnCount(); i++) {
      if (sourceAttributeName.equals(tableModel.getColumnName(i))) {
        return true;
      }
    }
    return false;
  }
}
