/*
 * Immutable holder for the three label texts that DistancePanel shows beside its east, north and
 * distance fields. DistanceConditionView fills it with the model's column names.
 */
package de.gallanix.cadenza.selection.pro.view.condition.distance;

public class DistancePanelConfiguration {

  private final String eastText;
  private final String northText;
  private final String distanceText;

  public DistancePanelConfiguration(String eastText, String northText, String distanceText) {
    this.eastText = eastText;
    this.northText = northText;
    this.distanceText = distanceText;
  }

  public String getDistanceText() {
    return distanceText;
  }

  public String getEastText() {
    return eastText;
  }

  public String getNorthText() {
    return northText;
  }
}
