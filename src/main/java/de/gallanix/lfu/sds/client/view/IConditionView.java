package de.gallanix.lfu.sds.client.view;

import de.gallanix.lfu.sds.client.model.condition.ConditionModel;

import javax.swing.JComponent;

/** View of one condition of a selector. */
public interface IConditionView {

  /**
   * Card key in the container, also passed to setActiveCondition when the condition is chosen.
   */
  public String getName();

  public ConditionModel getModel();

  public JComponent getContent();

  public void setQueryRunning(boolean running);
}
