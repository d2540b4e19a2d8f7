package de.gallanix.lfu.sds.client.view.condition;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.view.IConditionView;

/** Creates the view of one kind of condition. */
public interface IConditionViewFactory {

  /**
   * Builds the view for one condition from its model and the shared setup.
   */
  public IConditionView createConditionView(ConditionModel conModel, ConditionViewSetup setup);
}
