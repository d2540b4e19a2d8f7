/*
 * A distance condition whose value table is not loaded but built from its DistanceModel. Each
 * getTableModel call returns a new one-row table with the current east, north and distance values.
 * A table obtained earlier therefore does not follow later changes to the model.
 */
package de.gallanix.lfu.sds.client.model.condition.distance;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.IConditionModelVisitor;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import javax.swing.table.TableModel;

/**
 * Condition on the distance to a point: its value table is the one row (east, north, distance)
 * of the distance model; the condition's first three attributes name these columns.
 */
public class DistanceConditionModel extends ConditionModel {

  /**
   * getDistanceModel returns this instance as is, so edits made through it show up in the next
   * getTableModel call.
   */
  private final DistanceModel distanceModel = new DistanceModel();

  public DistanceConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  public DistanceModel getDistanceModel() {
    return distanceModel;
  }

  /**
   * The three column names are the first three result column names, in this order. With fewer than
   * three names, these getters throw an ArrayIndexOutOfBoundsException.
   */
  public String getEastColumnName() {
    return getResultColumnNames()[0];
  }

  public String getNorthColumnName() {
    return getResultColumnNames()[1];
  }

  public String getDistanceColumnName() {
    return getResultColumnNames()[2];
  }

  @Override
  public TableModel getTableModel() {
    return new javax.swing.table.DefaultTableModel(new Object[][] { { Double.valueOf(distanceModel.getEastCoordinate()),
        Double.valueOf(distanceModel.getNorthCoordinate()), Double.valueOf(distanceModel.getDistance()) } },
        new Object[] { getEastColumnName(), getNorthColumnName(), getDistanceColumnName() });
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitDistanceConditionModel(this);
  }
}
