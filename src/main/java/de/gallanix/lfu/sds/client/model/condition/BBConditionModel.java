/*
 * Models a condition whose value is a bounding box entered by the user instead of picked from
 * queried values. The inner BBModel keeps the four coordinates in the result's single row, in
 * column order XMin, XMax, YMin, YMax. Each setter rebuilds that row, reports the change to the
 * selector model and then notifies its listeners.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.event.BBModelEvent;
import de.gallanix.lfu.sds.client.event.BBModelListener;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/** Condition on a bounding box; the result holds the box as one row (x min, x max, y min, y max). */
public class BBConditionModel extends ConditionModel {

  /** The edited bounding box; every change is written to the condition result. */
  public class BBModel {
    private final List<BBModelListener> listeners = new ArrayList<BBModelListener>();
    /**
     * Last known coordinates by result column; they start at zero and are served when the result
     * has no row or a cell is null.
     */
    private final BigDecimal[] values = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };

    public void addBBModelListener(BBModelListener listener) {
      listeners.add(listener);
    }

    public BigDecimal getXMin() {
      return get(0);
    }

    public BigDecimal getYMin() {
      return get(2);
    }

    public BigDecimal getXMax() {
      return get(1);
    }

    public BigDecimal getYMax() {
      return get(3);
    }

    /**
     * Refreshes the cached value from row 0 when that row exists; for example, a cell holding
     * "7.5" becomes 7.5, while an empty result keeps the cached value.
     */
    private BigDecimal get(int index) {
      TableModel result = conditionResultModel.getResult();
      if (result.getRowCount() > 0 && result.getValueAt(0, index) != null) {
        values[index] = new BigDecimal(result.getValueAt(0, index).toString());
      }
      return values[index];
    }

    public void setXMin(BigDecimal value) {
      set(0, value);
    }

    public void setYMin(BigDecimal value) {
      set(2, value);
    }

    public void setXMax(BigDecimal value) {
      set(1, value);
    }

    public void setYMax(BigDecimal value) {
      set(3, value);
    }

    /**
     * Reads all four cells first, so the rebuilt row keeps the other three coordinates; the clone
     * passes a copy rather than the cache array itself.
     */
    private void set(int index, BigDecimal value) {
      for (int i = 0; i < values.length; i++) {
        get(i);
      }
      values[index] = value;
      resetResult();
      conditionResultModel.getResult().addRow(values.clone());
      resultChanged();
      BBModelEvent event = new BBModelEvent(this);
      for (BBModelListener listener : listeners) {
        listener.boundingBoxChanged(event);
      }
    }
  }

  private final BBModel bbModel = new BBModel();

  public BBConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  @Override
  protected String[] getResultColumnNames() {
    return new String[] { "XMin", "XMax", "YMin", "YMax" };
  }

  /** A bounding box is entered, not chosen from values. */
  @Override
  protected TableModel loadTableModel() {
    // Returns an empty table with the result columns, so no value query is run.
    return new DefaultTableModel(getResultColumnNames(), 0);
  }

  public BBModel getBBModel() {
    return bbModel;
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitBBConditionModel(this);
  }
}
