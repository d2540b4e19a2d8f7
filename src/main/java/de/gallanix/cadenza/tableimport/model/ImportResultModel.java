/*
 * Keeps one table import model per import type and finds the currently selected one through a
 * shared index model. The index is read again on each call rather than cached. It also owns the
 * object type selection model created along with it.
 */
package de.gallanix.cadenza.tableimport.model;

import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.core.util.Ensure;

public class ImportResultModel {

  private final Map tableImportModels;
  private final CadenzaObjectTypeSelectionModel objectTypeSelectionModel;
  private final IntModel selectedIndexModel;

  public ImportResultModel(IntModel selectedIndexModel) {
    tableImportModels = new HashMap();
    Ensure.ensureArgumentNotNull(selectedIndexModel);
    this.selectedIndexModel = selectedIndexModel;
    objectTypeSelectionModel = new CadenzaObjectTypeSelectionModel();
  }

  public void addTableImportModel(AbstractTableImportModel tableImportModel) {
    Ensure.ensureArgumentNotNull(tableImportModel);
    // Keyed by the model's own type, so a second model of the same type replaces the first.
    tableImportModels.put(tableImportModel.getType(), tableImportModel);
  }

  public CadenzaObjectTypeSelectionModel getObjectTypeSelectionModel() {
    return objectTypeSelectionModel;
  }

  public AbstractTableImportModel getSelectedTableImportModel() {
    // Returns null when no model has been added for the selected type.
    return (AbstractTableImportModel) tableImportModels.get(getSelectedType());
  }

  private TableImportType getSelectedType() {
    // The index follows the order of TableImportType.getAll, so 0 selects CSV and 1 selects EXCEL;
    // an index outside that range throws ArrayIndexOutOfBoundsException.
    return TableImportType.getAll()[selectedIndexModel.getValue()];
  }

}
