package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IGeoConditionDescription;

/**
 * Map condition that links by a spatial relation (chosen from the description's relations) and,
 * for distance relations, a distance.
 */
public class GeoConditionModel extends MapConditionModel {

  /**
   * This index points into the description's relations and starts at 0; distance starts at 0.0
   * until set.
   */
  private int selectedRelationIndex;
  private double distance;

  public GeoConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  public IGeoConditionDescription getGeoConditionDescription() {
    // This cast assumes the specialized description is a geo description; any other kind throws
    // ClassCastException.
    return (IGeoConditionDescription) conDesc.getSpecializedConditionDescription();
  }

  /** Relations with a distance parameter (e.g. SDO_WITHIN_DISTANCE) use the distance. */
  public static boolean isDistanceUsed(String relation) {
    // Case is ignored, and a null relation uses no distance.
    return relation != null && relation.toUpperCase().contains("DISTANCE");
  }

  public int getSelectedRelationIndex() {
    return selectedRelationIndex;
  }

  public void setSelectedRelationIndex(int selectedRelationIndex) {
    this.selectedRelationIndex = selectedRelationIndex;
  }

  public double getDistance() {
    return distance;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }
}
