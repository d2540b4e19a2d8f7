/*
 * Immutable value pairing a feature id with a measurement distance along that feature. Equality
 * and hashing use both fields, so two descriptions of the same id at the same distance are
 * interchangeable as map keys or in change checks.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class MeasuredFlowingWaterDescription {

  private final Object id;

  private final double measurementDistance;

  public MeasuredFlowingWaterDescription(final Object id, final double measurementDistance) {
    Ensure.ensureArgumentNotNull(id);
    this.id = id;
    this.measurementDistance = measurementDistance;
  }

  public Object getId() {
    return id;
  }

  public double getMeasurementDistance() {
    return measurementDistance;
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof MeasuredFlowingWaterDescription)) {
      return false;
    }
    MeasuredFlowingWaterDescription other = (MeasuredFlowingWaterDescription) object;
    // Distances must match exactly; 1.0 and 1.0000001 count as different descriptions.
    return id.equals(other.id) && measurementDistance == other.measurementDistance;
  }

  @Override
  public int hashCode() {
    // Combines the id hash with the distance hash, weighted by 31, so equal descriptions always
    // hash alike.
    return id.hashCode() + 31 * ObjectUtilities.getHashCode(measurementDistance);
  }

}
