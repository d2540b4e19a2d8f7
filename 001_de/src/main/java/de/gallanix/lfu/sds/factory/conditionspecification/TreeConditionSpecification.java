package de.gallanix.lfu.sds.factory.conditionspecification;

import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.factory.ConditionSpecification;

/** Specification of a tree condition: its values are the chosen nodes of the tree. */
public abstract class TreeConditionSpecification extends ConditionSpecification {

  protected TreeConditionSpecification(TreeConditionModel conditionModel) {
    super(conditionModel);
  }

  public TreeConditionModel getTreeConditionModel() {
    return (TreeConditionModel) getModel();
  }
}
