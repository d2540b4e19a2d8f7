package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.client.event.ConditionModelEvent;
import de.gallanix.lfu.sds.client.event.ConditionModelListener;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;
import de.gallanix.lfu.sds.client.model.thread.IRunnerStopper;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Model of one condition of a selector: the table of values it offers (loaded from the database
 * on first use) and the values chosen from it (the condition result). Views listen to it.
 */
public abstract class ConditionModel {

  protected final IConditionDescription conDesc;
  protected final IConditionContainerModel conditionContainerModel;
  protected final ConditionResultModel conditionResultModel;
  /** Values the condition offers; filled by {@link #getTableModel()}. */
  protected IMutableTableModel tableModel;
  /** For each result row the index of the row of {@link #tableModel} it came from. */
  protected Vector srcRows = new Vector();
  private final List<ConditionModelListener> listeners = new ArrayList<ConditionModelListener>();
  private IRunnerStopper runnerStopper;

  protected ConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    Ensure.ensureArgumentNotNull(conDesc);
    Ensure.ensureArgumentNotNull(conditionContainerModel);
    this.conDesc = conDesc;
    this.conditionContainerModel = conditionContainerModel;
    // getResultColumnNames is called from this constructor, so an override runs before the
    // subclass's own fields are assigned and must not rely on them.
    this.conditionResultModel = new ConditionResultModel(this, getResultColumnNames());
  }

  /** Column names of the result: the condition's attributes by logical name. */
  protected String[] getResultColumnNames() {
    return RepositoryUtilities.getProjectionColumnNames(conDesc.getAttributes());
  }

  public abstract void accept(IConditionModelVisitor visitor);

  /** The attributes read into the value table. */
  public IAttributeWithMapping[] getValueAttributes() {
    return conDesc.getAttributes();
  }

  public IConditionDescription getDescription() {
    return conDesc;
  }

  public String getInternalName() {
    return conDesc.getInternalName();
  }

  public SelectorModel getSelectorModel() {
    return conditionContainerModel.getSelectorModel();
  }

  public ConditionResultModel getConditionResultModel() {
    return conditionResultModel;
  }

  /** The values the condition offers, loaded from the selector's data source on first call. */
  public TableModel getTableModel() {
    // The first call queries the database and fires INITIALIZED; later calls return the same
    // table. FilterTableConditionModel assigns tableModel in its constructor, so for it this never
    // loads.
    if (tableModel == null) {
      tableModel = new ValueTableModel(loadTableModel());
      fireEvent(Event.INITIALIZED);
    }
    return tableModel;
  }

  /** Queries the condition's attributes from its table (distinct values). */
  protected TableModel loadTableModel() {
    // END_QUERY is fired in finally, so views leave their query state even when the query throws.
    fireEvent(Event.START_QUERY);
    try {
      return getSelectorModel().executeConditionQuery(this);
    }
    finally {
      fireEvent(Event.END_QUERY);
    }
  }

  public ConditionSpecification createConditionSpecification() {
    return new ConditionSpecification(this);
  }

  public boolean isActive() {
    return getSelectorModel().isActiveCondition(this);
  }

  public boolean isEnabled() {
    return true;
  }

  public boolean isConnected() {
    return getSelectorModel().getSelectorDescription().isConnectedWithOtherCondition(conDesc);
  }

  /** A chaining condition carries the result of another selector. */
  public boolean isChaining() {
    return getInternalName().equals(getSelectorModel().getChainingConditionName());
  }

  public boolean isResultEmpty() {
    return conditionResultModel.getResult().getRowCount() == 0;
  }

  public String getMmlUrl() {
    return conDesc.getMMLURL();
  }

  public boolean isSelectionCountAllowed(int selectionCount) {
    int max = conDesc.getMaxSelectionCount();
    // A max of zero or less means no limit. Example: max 5 with 3 result rows allows selecting 2,
    // but not 3.
    return max <= 0 || conditionResultModel.getResult().getRowCount() + selectionCount <= max;
  }

  /** Drops indices already in the result and cuts the rest to the allowed maximum. */
  public int[] reduceSelectionToAllowed(int[] indices) {
    int max = conDesc.getMaxSelectionCount();
    // Example: max 5 with 3 result rows leaves 2 free. If the result already holds max rows or
    // more, free is zero or negative and nothing is kept.
    int free = max <= 0 ? Integer.MAX_VALUE : max - conditionResultModel.getResult().getRowCount();
    List<Integer> allowed = new ArrayList<Integer>();
    for (int index : indices) {
      // Indices already in srcRows are skipped. Rows added from settings or by setResult are
      // recorded as -1, so they never block a value-table index.
      if (allowed.size() < free && !srcRows.contains(Integer.valueOf(index))) {
        allowed.add(Integer.valueOf(index));
      }
    }
    int[] result = new int[allowed.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = allowed.get(i).intValue();
    }
    return result;
  }

  /** Copies the given rows of the value table into the result. */
  public void moveToConditionResult(int[] selectedRowIndices) {
    TableModel values = getTableModel();
    IMutableTableModel result = conditionResultModel.getResult();
    for (int index : selectedRowIndices) {
      Object[] row = new Object[result.getColumnCount()];
      for (int col = 0; col < row.length; col++) {
        // Columns are matched by name. A result column missing from the value table is filled with
        // null.
        int column = TableUtilities.getColumnIndex(values, result.getColumnName(col));
        row[col] = column < 0 ? null : values.getValueAt(index, column);
      }
      result.addRow(row);
      // srcRows holds one entry per result row, in the same order; every addRow needs its paired
      // addElement.
      srcRows.addElement(Integer.valueOf(index));
    }
    resultChanged();
  }

  /** Removes the given result rows. */
  public void moveToCondition(int[] indices) {
    // The clone leaves the caller's array unsorted. Removing from the highest index down keeps the
    // indices still to be removed valid: when removing 1 and 3, taking 3 first leaves row 1 at
    // index 1.
    int[] sorted = indices.clone();
    Arrays.sort(sorted);
    for (int i = sorted.length - 1; i >= 0; i--) {
      conditionResultModel.getResult().removeRow(sorted[i]);
      // The srcRows entry at the same index is removed only when srcRows holds that many entries.
      if (sorted[i] < srcRows.size()) {
        srcRows.removeElementAt(sorted[i]);
      }
    }
  }

  /**
   * Unlike moveToCondition, this variant also tells the selector that the result changed.
   */
  public void moveFromConditionResult(int[] indices) {
    moveToCondition(indices);
    resultChanged();
  }

  public void moveAllFromConditionResult() {
    moveFromConditionResult(TableUtilities.getAllRowIndices(conditionResultModel.getResult()));
  }

  /** Adds a result row given as attribute name to value. */
  public void addRowToResult(Map<String, Object> setting) {
    IMutableTableModel result = conditionResultModel.getResult();
    Object[] row = new Object[result.getColumnCount()];
    for (int i = 0; i < row.length; i++) {
      row[i] = setting.get(result.getColumnName(i));
    }
    result.addRow(row);
    // -1 marks a row not taken from the value table; it never equals an index checked in
    // reduceSelectionToAllowed.
    srcRows.addElement(Integer.valueOf(-1));
    resultChanged();
  }

  /** Rows of the value table whose key values are among the presets' key values. */
  public TableModel findRowsForPresets(TableModel presets) {
    TableModel values = getTableModel();
    IAttributeWithMapping[] keys = RepositoryUtilities.getKeyAttributeColumns(conDesc);
    MutableDefaultTableModel found = new MutableDefaultTableModel(TableUtilities.getColumnNames(values), 0);
    for (int p = 0; p < presets.getRowCount(); p++) {
      for (int row = 0; row < values.getRowCount(); row++) {
        // With no key attributes equal starts false, so nothing matches. A value row matching
        // several preset rows is added once for each of them.
        boolean equal = keys.length > 0;
        for (IAttributeWithMapping key : keys) {
          String name = key.getAttribute().getLogicalName();
          int pi = TableUtilities.getColumnIndex(presets, name);
          Object preset = pi < 0 ? null : presets.getValueAt(p, pi);
          Object value = values.getValueAt(row, TableUtilities.getColumnIndex(values, name));
          // Keys are compared by their string forms, so 8 and "8" are equal. A null on either side
          // never matches.
          equal &= preset != null && value != null && String.valueOf(preset).equals(String.valueOf(value));
        }
        if (equal) {
          found.addRow(TableUtilities.getRow(values, row));
        }
      }
    }
    return found;
  }

  protected void resetResult() {
    conditionResultModel.getResult().removeAllRows();
    srcRows.clear();
  }

  /** Empties the result and tells the views. */
  public void reset() {
    // This fires RESET to the views but does not call resultChanged.
    resetResult();
    fireEvent(Event.RESET);
  }

  protected void resultChanged() {
    getSelectorModel().conditionResultChanged(this);
  }

  public void saveSettings(String[] path, String name) {
    getSelectorModel().saveConditionSettings(path, name, this);
  }

  public void setRunnerStopper(IRunnerStopper runnerStopper) {
    this.runnerStopper = runnerStopper;
  }

  /** Stops a running query of this condition, if there is one. */
  public void stopRunner() {
    if (runnerStopper != null) {
      runnerStopper.stopRunner();
    }
  }

  public void addConditionModelListener(ConditionModelListener listener) {
    listeners.add(listener);
  }

  public void removeConditionModelListener(ConditionModelListener listener) {
    listeners.remove(listener);
  }

  /** Tells the views that the condition became active or inactive. */
  public void activeChanged() {
    fireEvent(Event.ACTIVE);
  }

  enum Event {
    ACTIVE, INITIALIZED, RESET, START_QUERY, END_QUERY
  }

  void fireEvent(Event event) {
    ConditionModelEvent e = new ConditionModelEvent(this);
    // Iterating over a copy lets a listener add or remove listeners while the event is delivered.
    for (ConditionModelListener listener : new ArrayList<ConditionModelListener>(listeners)) {
      switch (event) {
        // ACTIVE also refreshes the enabled state. The default branch handles END_QUERY and calls
        // both endQuery methods.
        case ACTIVE: listener.setActive(e); listener.setEnabled(e); break;
        case INITIALIZED: listener.conditionInitialized(e); break;
        case RESET: listener.conditionReset(e); break;
        case START_QUERY: listener.startQuery(e); break;
        default: listener.endQuery(e); listener.endQuery2(e);
      }
    }
  }

  /** The offered values are chosen, not edited: a double click on a row chooses it. */
  static class ValueTableModel extends MutableDefaultTableModel {

    ValueTableModel(TableModel values) {
      super(values);
    }

    @Override
    public boolean isCellEditable(int row, int column) {
      // Every cell is read-only, whatever the row or column.
      return false;
    }
  }
}
