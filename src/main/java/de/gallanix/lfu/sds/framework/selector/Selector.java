package de.gallanix.lfu.sds.framework.selector;

import de.gallanix.lfu.sds.framework.RawResultSource;
import de.gallanix.lfu.sds.framework.condition.ICondition;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;

/**
 * A selector is a raw result source made of named conditions, one of which is active.
 */
public interface Selector extends RawResultSource {

  /**
   * Erase all of a selector's Condition contents
   */
  public void resetSelector();

  /**
   * Get an array of the names of all Conditions in this Selector that are directly connected by an relevant
   * Condition.
   *
   * @return The String array of Condition names
   */
  public String[] getConnectedConditionNames();

  /**
   * Get an array of names of all Conditions in this Selector that have a checked relevant Condition element.
   *
   * @return The String array of Condition names
   */
  public String[] getChoosenConditionNames();

  /**
   * Get the name of the active Condition of this selector.
   *
   * @return The name of the active Condition
   */
  public String getActiveConditionName();

  /**
   * Set a new active condition of this selector
   *
   * @param conditionName
   *          The name of the new active Condition
   */
  public void setActiveCondition(String conditionName);

  /**
   * Get a specific Condition of this selector
   *
   * @param conditionName
   *          The name of the requested Condition
   * @return The requested Condition
   */
  public ICondition getCondition(String conditionName);

  /**
   * Get the description of this selector
   *
   * @return A ISelectorDescription that describes this selector
   */
  public ISelectorDescription getDescription();

}
