package de.gallanix.cadenza.pro.view.savewizard.location;

/**
 * Told when the chosen target or its validation message of a save location changed.
 */
public interface ISaveLocationListener {

  /**
   * Carries no data; listeners must query the location for its new state.
   */
  public void saveLocationChanged();
}
