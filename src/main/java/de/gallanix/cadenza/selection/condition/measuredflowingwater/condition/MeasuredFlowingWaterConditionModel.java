/*
 * Models a flowing water condition where each chosen water body is expanded into result rows that
 * carry a position interval. moveToConditionResult passes every selected row's key, the current
 * selection type and the selection model's position to a selection algorithm. It then appends each
 * returned row to the result, with its interval formatted into the interval column. The list
 * resultIntervals runs in step with the result rows and srcRows, and the settings linker reads it
 * through getPositionIntervals to build the SQL.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel.MeasuredFlowingWaterConditionSelectionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.AbstractFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.FlowingWaterSelectionType;
import de.gallanix.lfu.sds.client.model.condition.flow.FlowingWaterSelectionTypeModel;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lfu.sds.server.repository.parser.internal.condition.specialized.MeasuredFlowingWaterConditionDescription;
import de.gallanix.lib.common.model.table.TableModelRow;
import de.gallanix.lib.common.model.table.TableUtilities;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.ValueIntervalUi;
import de.gallanix.lib.interval.model.ValueIntervalType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public class MeasuredFlowingWaterConditionModel extends AbstractFlowingWaterConditionModel {

  private FlowingWaterSelectionTypeModel selectionTypeModel;
  private MeasuredFlowingWaterConditionSelectionModel selectionModel;
  /**
   * Entry i holds the interval, possibly null, of result row i; adding, removing and resetting
   * below keep this alignment.
   */
  private List resultIntervals = new ArrayList();

  public MeasuredFlowingWaterConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
    // Offers six selection types, in the order listed here.
    final FlowingWaterSelectionType[] selectionTypes = new FlowingWaterSelectionType[] {
        FlowingWaterSelectionType.RIVER_BELOW_WITH_SUCCESSORS, FlowingWaterSelectionType.RIVER_BELOW,
        FlowingWaterSelectionType.RIVER_ABOVE, FlowingWaterSelectionType.WHOLE_RIVER_ONLY, FlowingWaterSelectionType.RIVER_SYSTEM,
        FlowingWaterSelectionType.RIVER_ABOVE_WITH_TRIBUTARIES};
    this.selectionTypeModel = new FlowingWaterSelectionTypeModel(selectionTypes);
    this.selectionModel = new MeasuredFlowingWaterConditionSelectionModel();
  }

  protected Object getKey(final TableModel tableModel, final int rowIndex) {
    // Only the first key attribute column is used as the row key.
    IAttributeWithMapping idAttribute = RepositoryUtilities.getKeyAttributeColumns(conDesc)[0];
    return getAttributeValue(tableModel, rowIndex, idAttribute);
  }

  protected Object getParentKey(TableModel tableModel, int rowIndex) {
    // The parent key is the receiving water attribute, which links a water body to the one it
    // flows into.
    MeasuredFlowingWaterConditionDescription flowingWaterConditionDescription = (MeasuredFlowingWaterConditionDescription)conDesc.getSpecializedConditionDescription();
    IAttributeWithMapping idAttribute = flowingWaterConditionDescription.getReceivingWaterAttribute();
    return getAttributeValue(tableModel, rowIndex, idAttribute);
  }

  private Object getAttributeValue(TableModel tableModel, int rowIndex, IAttributeWithMapping attribute) {
    // The column is looked up by logical name among the condition projection columns; if no column
    // matches, -1 is passed to getValueAt as it is.
    return tableModel.getValueAt(rowIndex, getConditionProjectionColumnIndex(attribute.getAttribute().getLogicalName()));
  }

  public MeasuredFlowingWaterConditionSelectionModel getSelectionModel() {
    return selectionModel;
  }

  @Override
  public final FlowingWaterSelectionTypeModel getSelectionTypeModel() {
    return selectionTypeModel;
  }

  @Override
  public void moveToCondition(int[] indices) {
    // The superclass sees the indices in the caller's order before they are sorted in place.
    // Removing from the highest index down keeps the lower positions valid, e.g. {3, 1} is sorted
    // to {1, 3}, then entry 3 is removed and then entry 1.
    super.moveToCondition(indices);
    Arrays.sort(indices);
    for (int i = indices.length - 1; i >= 0; i--) {
      resultIntervals.remove(indices[i]);
    }
  }

  @Override
  public final void moveToConditionResult(int[] selectedRowIndices) {
    // One selected row can yield several result rows, depending on the selection type and
    // position.
    for (int i = 0; i < selectedRowIndices.length; i++) {
      moveRowIndicesToConditionResult(getAllRowData(selectedRowIndices[i]));
    }
  }

  private void moveRowIndicesToConditionResult(MeasuredFlowingWaterRowData[] resultRowIndices) {
    for (int i = 0; i < resultRowIndices.length; i++) {
      final int rowIndex = resultRowIndices[i].getRowIndex();
      final TableModelRow row = TableUtilities.getRow(tableModel, rowIndex);

      final IValueInterval interval = resultRowIndices[i].getInterval();

      final int intervalAttributeIndex = getIntervalAttributeIndex();
      // A null interval gives an empty string in the interval column.
      String intervalString = ""; //$NON-NLS-1$
      if (interval != null) {
        // Formats the interval with two decimals and thousands grouping, e.g. a bound of 1234.5
        // shows as 1,234.50.
        intervalString = new ValueIntervalUi(ValueIntervalType.DOUBLE, "#,##0.00").getStringRepresentation(interval);
      }

      // The interval string is inserted at the interval column before the row is added to the
      // result.
      row.insertValue(intervalAttributeIndex, intervalString);
      conditionResultModel.getResult().addRow(row);

      // srcRows and resultIntervals are appended together, which keeps them aligned with the
      // result rows.
      srcRows.addElement(new Integer(rowIndex));
      resultIntervals.add(interval);
    }
  }

  private int getIntervalAttributeIndex() {
    final IAttributeWithMapping intervalAttribute = getMeasuredFlowingWaterConditionDescription().getIntervalAttribute();
    // isConditionProjectionColumn rejects the interval attribute, so its index is taken from the
    // description's projection through RepositoryUtilities instead of
    // getConditionProjectionColumnIndex.
    return RepositoryUtilities.getProjectionColumnIndex(getDescription(), intervalAttribute.getAttribute().getLogicalName());
  }

  public boolean isReceivingWaterAvailable(int row) {
    IAttributeWithMapping hasReceivingWaterAttribute = getMeasuredFlowingWaterConditionDescription().getHasReceivingWaterAttribute();
    Object attributeValue = getAttributeValue(tableModel, row, hasReceivingWaterAttribute);
    // Only the exact String "true" counts; a Boolean value or null gives false.
    return "true".equals(attributeValue); //$NON-NLS-1$
  }

  public double getEstuaryPosition(int row) {
    // A null attribute value leads to a NullPointerException, and a value that is not a Number
    // leads to a ClassCastException.
    return getEstuaryPositionAttributeValue(row).doubleValue();
  }

  private Number getEstuaryPositionAttributeValue(int row) {
    final IAttributeWithMapping estuaryPositionAttribute = getMeasuredFlowingWaterConditionDescription().getEstuaryPositionAttribute();
    return (Number)getAttributeValue(tableModel, row, estuaryPositionAttribute);
  }

  private int getConditionProjectionColumnIndex(String logicalName) {
    final IAttributeWithMapping[] conditionProjectionColumns = getConditionProjectionColumns(getDescription().getAttributes());
    // Linear search that returns the first column whose logical name matches.
    for (int i = 0; i < conditionProjectionColumns.length; i++) {
      if (conditionProjectionColumns[i].getAttribute().getLogicalName().equals(logicalName)) {
        return i;
      }
    }
    return -1;
  }

  private MeasuredFlowingWaterRowData[] getAllRowData(int selectedRowIndex) {
    // Builds a new algorithm on each call, using the current selection type and position at that
    // moment.
    return new MeasuredFlowingWaterSelectionAlgorithm(this).getRowData(getKey(getTableModel(), selectedRowIndex),
      selectionTypeModel.getSelectionType(), selectionModel.getPosition());
  }

  public MeasuredFlowingWaterConditionDescription getMeasuredFlowingWaterConditionDescription() {
    return (MeasuredFlowingWaterConditionDescription)getDescription().getSpecializedConditionDescription();
  }

  protected boolean isConditionProjectionColumn(IAttributeWithMapping projectionColumnDescription) {
    // Compares by reference, so only the very attribute object from the description is excluded.
    return projectionColumnDescription != getMeasuredFlowingWaterConditionDescription().getIntervalAttribute();
  }

  public ConditionSpecification createConditionSpecification() {
    return new MeasuredFlowingWaterConditionSpecification(this);
  }

  public IValueInterval[] getPositionIntervals() {
    // Returns a snapshot array in the same order as the result rows.
    return (IValueInterval[])resultIntervals.toArray(new IValueInterval[resultIntervals.size()]);
  }

  @Override
  protected void resetResult() {
    // The intervals are cleared after the superclass reset so that they stay aligned with the now
    // empty result.
    super.resetResult();
    resultIntervals.clear();
  }
}
