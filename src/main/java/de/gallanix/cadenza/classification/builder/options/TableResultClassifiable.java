/*
 * Adapts a table result, or a table model with its column attributes, to IClassifiable. The
 * attribute name and classification type are fixed at construction. Value ranges and unique values
 * are read from the table model only when they are requested.
 */
package de.gallanix.cadenza.classification.builder.options;

import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.builder.TableModelUniqueAttributesValueProvider;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.tools.MinMaxRange;

import gis.gistermserver.abstraction.legend.ClassificationType;

import javax.swing.table.TableModel;

public class TableResultClassifiable implements IClassifiable {

  private final ClassificationType classificationType;
  private final String classificationAttributeName;
  private final IColumnAttribute[] columnAttributes;
  private final TableModel tableModel;

  /**
   * Takes the column attributes from a TableResultHelper over the result, and the table model from
   * the result itself.
   */
  public TableResultClassifiable(String classificationAttributeName, ClassificationType classificationType, ITableResult tableResult) {
    this(classificationAttributeName,
        classificationType,
        new TableResultHelper(tableResult).getColumnAttributes(), tableResult.getTableModel());
  }

  public TableResultClassifiable(String classificationAttributeName, ClassificationType classificationType, IColumnAttribute[] columnAttributes, TableModel tableModel) {
    this.classificationAttributeName = classificationAttributeName;
    // A null type is stored as ClassificationType.NONE, so getClassificationType never returns
    // null.
    this.classificationType = classificationType == null ? ClassificationType.NONE : classificationType;
    this.columnAttributes = columnAttributes;
    this.tableModel = tableModel;
  }

  @Override
  public String getClassificationAttributeName() {
    return classificationAttributeName;
  }

  @Override
  public ClassificationType getClassificationType() {
    return classificationType;
  }

  @Override
  public MinMaxRange getMinMaxRange(String attributeName) {
    // Scanned from the model on each call, not cached.
    return TableUtilities.getMinMaxRange(tableModel, attributeName);
  }

  @Override
  public IColumnAttribute[] getVisibleAttributes() {
    return columnAttributes;
  }

  @Override
  public IUniqueAttributesValueProvider getUniqueAttributeValuesProvider() {
    // A new provider over the same model is built on each call.
    return new TableModelUniqueAttributesValueProvider(tableModel);
  }
}
