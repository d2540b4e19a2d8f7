/*
 * Supplies the base for tree conditions on flowing water sections. Subclasses must supply the
 * model holding the current selection type. Visitors are routed to their flowing water visit
 * method, so code handling many kinds of condition model can treat these separately from other
 * tree conditions.
 */
package de.gallanix.lfu.sds.client.model.condition.flow;

import de.gallanix.lfu.sds.client.model.condition.IConditionModelVisitor;
import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

/** Tree condition on the sections of flowing waters, chosen by a selection type. */
public abstract class AbstractFlowingWaterConditionModel extends TreeConditionModel {

  protected AbstractFlowingWaterConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  public abstract FlowingWaterSelectionTypeModel getSelectionTypeModel();

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitFlowingWaterConditionModel(this);
  }
}
