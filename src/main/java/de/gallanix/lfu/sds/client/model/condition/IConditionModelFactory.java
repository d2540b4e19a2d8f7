package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

/** Creates the model of one kind of condition. */
public interface IConditionModelFactory {

  /**
   * Called once for each description; the container gives the new model its selector.
   */
  public ConditionModel createConditionModel(IConditionDescription conditionDescription,
      IConditionContainerModel conditionContainerModel);
}
