/*
 * Handles a condition whose result rows are intervals rather than rows picked from a value table.
 * An interval is converted into a five-column row and appended to the result. The first four
 * columns of a row convert it back. The interval kind used for both conversions follows the type
 * of the description's first attribute.
 */
package de.gallanix.lfu.sds.client.model.condition.valueinterval;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelVisitor;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.ValueIntervalType;
import de.gallanix.lib.interval.model.converter.ValueIntervalTableRepresentationFactory;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Condition on intervals of one attribute's values. Each result row is an interval in table form:
 * left value, left closed, right value, right closed, text.
 */
public class ValueIntervalConditionModel extends ConditionModel {

  private static final String[] COLUMNS = { "LeftValue", "LeftClosed", "RightValue", "RightClosed", "Interval" };

  public ValueIntervalConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  @Override
  protected String[] getResultColumnNames() {
    // Returns a clone, so callers cannot change the shared column names.
    return COLUMNS.clone();
  }

  /** Type of the attribute the intervals apply to. */
  public AttributeType getValueType() {
    return conDesc.getAttribute(0).getAttribute().getType();
  }

  protected ValueIntervalType getValueIntervalType() {
    switch (getValueType()) {
      // Integral types map to INTEGER, DATE to DATE and STRING to STRING. Any other type falls
      // through to DOUBLE.
      case INT: case LONG: case SHORT: case BYTE: return ValueIntervalType.INTEGER;
      case DATE: return ValueIntervalType.DATE;
      case STRING: return ValueIntervalType.STRING;
      default: return ValueIntervalType.DOUBLE;
    }
  }

  /** Intervals offer no value table to choose from. */
  @Override
  protected TableModel loadTableModel() {
    // An empty table with the result columns, since no values are offered for picking.
    return new javax.swing.table.DefaultTableModel(COLUMNS, 0);
  }

  public void moveToConditionResult(IValueInterval interval) {
    Ensure.ensureArgumentNotNull(interval);
    Object[] row = new ValueIntervalTableRepresentationFactory().createTableRow(getValueIntervalType(), conDesc.getDateFormat(), interval);
    conditionResultModel.getResult().addRow(row);
    // Adds -1 as the source row, because the interval comes from no value table row; this keeps
    // srcRows aligned with the result rows.
    srcRows.addElement(Integer.valueOf(-1));
    resultChanged();
  }

  public IValueInterval getResultInterval(int row) {
    TableModel result = conditionResultModel.getResult();
    Object[] values = new Object[4];
    // Reads only the bounds and their closedness; the text in the fifth column is not needed to
    // rebuild the interval.
    for (int i = 0; i < values.length; i++) {
      values[i] = result.getValueAt(row, i);
    }
    return new ValueIntervalTableRepresentationFactory().createValueInterval(values);
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitValueIntervalConditionModel(this);
  }
}
