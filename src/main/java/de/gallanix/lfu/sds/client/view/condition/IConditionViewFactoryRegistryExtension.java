package de.gallanix.lfu.sds.client.view.condition;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.view.IConditionView;

/** Condition view factories by condition type name. */
public interface IConditionViewFactoryRegistryExtension extends IPlatformExtension {

  /**
   * Registers the factory under a condition type name. createConditionView later finds it by that
   * type.
   */
  public void addConditionViewFactory(String type, IConditionViewFactory factory);

  /** The view for the model, or null if no factory is registered for its type. */
  public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup);
}
