/*
 * Turns a chosen river key, a flowing water selection type and a position into the table rows that
 * make up the selection, each with a position interval. getRowData dispatches on the selection
 * type through a visitor, and the helpers append entries to one shared list in the order they are
 * called. Rows are found by key in the condition model. River relations come from the model's
 * parent keys, child indices, receiving-water flags and estuary positions.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.condition;

import de.gallanix.lfu.sds.client.model.condition.flow.FlowingWaterSelectionType;
import de.gallanix.lfu.sds.client.model.condition.flow.IFlowingWaterSelectionTypeVisitor;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedDoubleValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;

import java.util.ArrayList;
import java.util.List;

public class MeasuredFlowingWaterSelectionAlgorithm {

  private final MeasuredFlowingWaterConditionModel conditionModel;

  public MeasuredFlowingWaterSelectionAlgorithm(MeasuredFlowingWaterConditionModel conditionModel) {
    this.conditionModel = conditionModel;
  }

  public MeasuredFlowingWaterRowData[] getRowData(
      final Object key,
      FlowingWaterSelectionType selectionType,
      final double position) {
    // Raw list filled by the visitor callbacks; it only ever holds MeasuredFlowingWaterRowData, so
    // the typed toArray below succeeds.
    final List rowDataList = new ArrayList();

    selectionType.accept(new IFlowingWaterSelectionTypeVisitor() {
      @Override
      public void visitRiverSelectedSection(
          @SuppressWarnings("unused") FlowingWaterSelectionType type) {
        // This algorithm does not handle selecting a section; that type fails with an exception.
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitRiverBelowWithMainStream(
          @SuppressWarnings("unused") FlowingWaterSelectionType type) {
        // The selected river comes first, followed by the chain of receiving waters downstream.
        addRiverBelow(rowDataList, key, position);
        addReceivingWaters(rowDataList, key);
      }

      @Override
      public void visitRiverBelow(@SuppressWarnings("unused") FlowingWaterSelectionType type) {
        addRiverBelow(rowDataList, key, position);
      }

      @Override
      public void visitRiverSystem(@SuppressWarnings("unused") FlowingWaterSelectionType type) {
        // The whole river plus every tributary at any depth whose estuary position is at least
        // 0.0.
        addWholeRiver(rowDataList, key);
        addTributaries(rowDataList, key, 0.0);
      }

      @Override
      public void visitRiverAboveWithTributaries(
          @SuppressWarnings("unused") FlowingWaterSelectionType type) {
        // A tributary counts only if its estuary position is at or beyond the given position; each
        // one found is then taken whole, together with all its own tributaries.
        addRiverAbove(rowDataList, key, position);
        addTributaries(rowDataList, key, position);
      }

      @Override
      public void visitRiverAbove(@SuppressWarnings("unused") FlowingWaterSelectionType type) {
        addRiverAbove(rowDataList, key, position);
      }

      @Override
      public void visitWholeRiver(@SuppressWarnings("unused") FlowingWaterSelectionType type) {
        addWholeRiver(rowDataList, key);
      }
    });

    return (MeasuredFlowingWaterRowData[]) rowDataList
        .toArray(new MeasuredFlowingWaterRowData[rowDataList.size()]);
  }

  private void addWholeRiver(List rowDataList, Object key) {
    // A null interval marks the row as selected along its full length.
    int rowIndex = conditionModel.getIndexForKey(key);
    rowDataList.add(new MeasuredFlowingWaterRowData(rowIndex, null));
  }

  private void addRiverBelow(List rowDataList, Object key, double position) {
    // Covers positions less than or equal to the given one; position 4.5, for instance, gives the
    // interval <= 4.5.
    IValueInterval interval = new SingleSidedDoubleValueInterval(
        SingleSidedValueIntervalOperator.LESS_OR_EQUAL_TO, position);
    int rowIndex = conditionModel.getIndexForKey(key);

    rowDataList.add(new MeasuredFlowingWaterRowData(rowIndex, interval));
  }

  private void addRiverAbove(List rowDataList, Object key, double position) {
    // Mirror of addRiverBelow, using the interval >= position.
    IValueInterval interval = new SingleSidedDoubleValueInterval(
        SingleSidedValueIntervalOperator.GREATER_OR_EQUAL_TO, position);
    final int rowIndex = conditionModel.getIndexForKey(key);
    rowDataList.add(new MeasuredFlowingWaterRowData(rowIndex, interval));
  }

  // Walks downstream: adds each receiving water below the estuary of the previous river
  private void addReceivingWaters(List rowDataList, Object key) {
    while (true) {
      final int rowIndex = conditionModel.getIndexForKey(key);
      final Object parentKey = conditionModel.getParentKey(conditionModel.getTableModel(), rowIndex);
      // The walk ends at a river without a parent, or at one whose receiving-water flag is false.
      if (parentKey == null) {
        break;
      }
      if (!conditionModel.isReceivingWaterAvailable(rowIndex)) {
        break;
      }

      // The point where the current river joins its parent becomes the parent's cut-off: an
      // estuary at 12.5 on river B adds B with <= 12.5, and the loop continues from B.
      double actualPosition = conditionModel.getEstuaryPosition(rowIndex);

      key = parentKey;
      addRiverBelow(rowDataList, key, actualPosition);
    }
  }

  private void addTributaries(List rowDataList, Object key, double position) {
    final int rowIndex = conditionModel.getIndexForKey(key);
    final int[] childIndices = conditionModel.getChildIndices(rowIndex);
    // With position 5.0 and children whose estuaries lie at 3.0 and 8.0, only the child at 8.0 is
    // added. Its own tributaries are then collected from 0.0, so every deeper level is taken
    // whole.
    for (int i = 0; i < childIndices.length; i++) {
      if (conditionModel.isReceivingWaterAvailable(childIndices[i]) &&
          conditionModel.getEstuaryPosition(childIndices[i]) >= position) {
        final Object childKey = conditionModel.getKey(conditionModel.getTableModel(), childIndices[i]);
        addWholeRiver(rowDataList, childKey);
        addTributaries(rowDataList, childKey, 0.0);
      }
    }
  }
}
