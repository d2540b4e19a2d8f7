package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.common.model.date.DateModel;

import java.util.Date;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Condition on dates: each result row is a period (start, end). A time interval condition has
 * an end date of its own; a time condition uses the start date as end.
 */
public class TimeConditionModel extends ConditionModel {

  private final DateModel startTimeModel;
  private final DateModel endTimeModel;

  public TimeConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
    startTimeModel = new DateModel(conDesc.getDateFormat(), "Von");
    // Only the type "TimeInterval" gets an end model; for every other type it stays null.
    endTimeModel = "TimeInterval".equals(conDesc.getType()) ? new DateModel(conDesc.getDateFormat(), "Bis") : null;
  }

  @Override
  protected String[] getResultColumnNames() {
    return new String[] { "Von", "Bis" };
  }

  /** Dates are entered, not chosen from values. */
  @Override
  protected TableModel loadTableModel() {
    return new DefaultTableModel(getResultColumnNames(), 0);
  }

  public DateModel getStartTimeModel() {
    return startTimeModel;
  }

  /** Null for a time condition without an end date. */
  public DateModel getEndTimeModel() {
    return endTimeModel;
  }

  public void addRowToResult(Date start, Date end) {
    // A missing end is stored as the start, so each row is a closed period. A single date D gives
    // the row (D, D).
    conditionResultModel.getResult().addRow(new Object[] { start, end == null ? start : end });
    srcRows.addElement(Integer.valueOf(-1));
    resultChanged();
  }

  /** The view moves its one entry: the dates set in the start (and end) model. */
  @Override
  public void moveToConditionResult(int[] selectedRowIndices) {
    // The indices are not read; the dates come from the date models.
    addRowToResult(startTimeModel.getDate(), endTimeModel == null ? null : endTimeModel.getDate());
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitTimeConditionModel(this);
  }
}
