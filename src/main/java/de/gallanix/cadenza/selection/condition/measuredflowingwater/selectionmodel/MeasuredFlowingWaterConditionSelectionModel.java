/*
 * Holds the selected feature id and the measurement position along it. Each setter fires a change
 * event only when the stored value really changes, so listeners recalculate once per actual edit.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.ObjectUtilities;

public class MeasuredFlowingWaterConditionSelectionModel extends AbstractChangeableModel {

  private Object id;

  private double position;

  public double getPosition() {
    return position;
  }

  public void setPosition(double distance) {
    if (distance == position) {
      return;
    }
    this.position = distance;
    fireChangeEvent();
  }

  public MeasuredFlowingWaterDescription getDescription() {
    // Returns null until an id has been set. Otherwise it builds a new immutable description on
    // each call from the current id and position.
    return id == null ? null : new MeasuredFlowingWaterDescription(id, position);
  }

  public void setDescription(MeasuredFlowingWaterDescription description) {
    // The description must be non-null. Ids are compared with equals and the distance with exact
    // double equality, so an identical selection fires nothing.
    if (description.getId().equals(id) && description.getMeasurementDistance() == position) {
      return;
    }
    this.id = description.getId();
    this.position = description.getMeasurementDistance();
    fireChangeEvent();
  }

  public void setId(Object id) {
    if (ObjectUtilities.equals(id, this.id)) {
      return;
    }
    this.id = id;
    fireChangeEvent();
  }
}
