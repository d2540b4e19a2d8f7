package de.gallanix.lfu.sds.client.event;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;

import java.util.EventObject;

/** Event sent by a condition model to its views. */
public class ConditionModelEvent extends EventObject {

  public ConditionModelEvent(ConditionModel source) {
    super(source);
  }

  /**
   * The cast holds because the constructor accepts only a ConditionModel as the source.
   */
  public ConditionModel getConditionModel() {
    return (ConditionModel) getSource();
  }
}
