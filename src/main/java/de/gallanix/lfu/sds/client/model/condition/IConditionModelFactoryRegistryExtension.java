package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

/** Condition model factories of further condition types, by type name. */
public interface IConditionModelFactoryRegistryExtension extends IPlatformExtension {

  /**
   * The factory becomes available under this type name through getConditionModelFactory.
   */
  public void addConditionModelFactory(String conditionType, IConditionModelFactory factory);

  /** The factory registered for the type, or null. */
  public IConditionModelFactory getConditionModelFactory(String conditionType);
}
