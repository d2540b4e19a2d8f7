/*
 * Base for template models that work on a keyed set of table results: it holds the TableResultMap,
 * a preconfigured flag and status data that records which rows were filtered out. Subclasses
 * supply the template, and checkPreconditions runs that template's precondition against the map.
 * getTableModelWithoutInvalidValues builds a row-filtered view of one table and stores the
 * rejected row indices in the status data.
 */
package de.gallanix.cadenza.core.template;

import de.gallanix.cadenza.core.data.table.RowDivisionTableModelWrapper;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.precondition.ITemplatePrecondition;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.tools.valuevalidator.ITableRowValidator;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public abstract class BasicTableResultTemplateModel {

  private final TableResultMap tableResultMap;
  private boolean isPreconfiguredTemplate = false;
  /**
   * Shared with callers through getStatusData; it is filled with invalid row indices per key as a
   * side effect of getTableModelWithoutInvalidValues.
   */
  private final TemplateModelStatusData statusData = new TemplateModelStatusData();

  public BasicTableResultTemplateModel(final ITableResult table) {
    this(new TableResultMap(table));
  }

  public BasicTableResultTemplateModel(final TableResultMap tableResultMap) {
    Ensure.ensureArgumentNotNull(tableResultMap);
    this.tableResultMap = tableResultMap;
  }

  public final TableResultMap getTableResultMap() {
    return tableResultMap;
  }

  public static int getTableColumnIndex(final ITableResult tableResult, final String name) {
    return new TableResultHelper(tableResult).getColumnIndexByName(name);
  }

  protected abstract IBasicTemplate getBasicTemplate();

  public final boolean isPreconfiguredTemplate() {
    return isPreconfiguredTemplate;
  }

  public final void setPreconfiguredTemplate(final boolean isPreconfiguredTemplate) {
    this.isPreconfiguredTemplate = isPreconfiguredTemplate;
  }

  public final TemplateModelStatusData getStatusData() {
    return statusData;
  }

  /**
   * Returns the logical-name table model unchanged when every row passes the validator; otherwise
   * it wraps the model to show only valid rows. For example, rows 0 to 4 with row 2 invalid yield
   * a wrapper over rows 0, 1, 3 and 4, and the status data records [2] for the key.
   */
  public final TableModel getTableModelWithoutInvalidValues(
      final TableResultKey tableResultKey,
      final ITableRowValidator validator) {
    Ensure.ensureArgumentNotNull(validator);
    final TableModel tableModel =
        new TableResultHelper(getTableResultMap().getTableResult(tableResultKey))
        .getLogicalNameTableModel();
    final int[] validRowIndices = TableUtilities
        .getValidRowIndices(tableModel, validator);
    // Nothing was filtered, so the status data for this key is left untouched.
    if (validRowIndices.length == tableModel.getRowCount()) {
      return tableModel;
    }
    final int[] invalidRowIndices = TableUtilities.getInvalidRowIndices(
        tableModel,
        validator);
    getStatusData().setInvalidRowIndices(tableResultKey, invalidRowIndices);
    return new RowDivisionTableModelWrapper(tableModel, validRowIndices);
  }

  public final void checkPreconditions() throws PreconditionFailedException {
    final ITemplatePrecondition precondition = getBasicTemplate().getPrecondition();
    precondition.checkPrecondition(getTableResultMap());
  }
}
