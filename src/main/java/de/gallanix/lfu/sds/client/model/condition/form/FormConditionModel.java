/*
 * Builds a condition on one entered value from the first field description. The field's operators
 * feed the operator model. For a choice field, its values and labels become the value model's
 * constants; otherwise the value is entered freely. Each request for the table builds a new
 * one-row table holding the current value in the key attribute's column.
 */
package de.gallanix.lfu.sds.client.model.condition.form;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelVisitor;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.IFieldDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.tools.object.PrintNamedObject;

import javax.swing.table.TableModel;

/**
 * Condition on a value entered in a form: the value of the key attribute is compared with the
 * chosen operator. Its value table has one row, the current value.
 */
public class FormConditionModel extends ConditionModel {

  private final FormConditionOperatorModel operatorModel;
  private final FormConditionValueModel valueModel;

  public FormConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
    // Without fields, the operator model receives an empty array, which it turns into "=", and the
    // value model gets no constants.
    IFieldDescription field = conDesc.getFieldCount() > 0 ? conDesc.getFieldDescription(0) : null;
    operatorModel = new FormConditionOperatorModel(field == null || field.getOperators() == null ? new String[0] : field.getOperators());
    PrintNamedObject[] constants = new PrintNamedObject[0];
    if (field != null && field.isChoice()) {
      constants = new PrintNamedObject[field.getValues().length];
      for (int i = 0; i < constants.length; i++) {
        // Values and labels are paired by index, so labels must be at least as long as values.
        constants[i] = new PrintNamedObject(field.getValues()[i], field.getLabels()[i]);
      }
    }
    valueModel = new FormConditionValueModel(constants);
  }

  public FormConditionOperatorModel getOperatorModel() {
    return operatorModel;
  }

  public FormConditionValueModel getValueModel() {
    return valueModel;
  }

  public boolean isOperatorsUsed() {
    return conDesc.isRelationalOperatorSelectable();
  }

  public IAttributeWithMapping getValueKeyAttribute() {
    // Uses the first key attribute column; the description must have at least one.
    return RepositoryUtilities.getKeyAttributeColumns(conDesc)[0];
  }

  /** One row holding the current value in the key attribute's column. */
  @Override
  public TableModel getTableModel() {
    // A fresh table on every call means earlier returned tables do not follow later value changes.
    MutableDefaultTableModel table = new MutableDefaultTableModel(getResultColumnNames(), 0);
    Object[] row = new Object[table.getColumnCount()];
    // The key attribute's logical name must be a result column, or findColumn gives -1 and the
    // index fails. All other cells stay null.
    row[table.findColumn(getValueKeyAttribute().getAttribute().getLogicalName())] = valueModel.getValue();
    table.addRow(row);
    return table;
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitFormConditionModel(this);
  }
}
