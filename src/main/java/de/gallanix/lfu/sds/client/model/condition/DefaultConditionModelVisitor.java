/*
 * Lets a visitor treat all thirteen condition kinds alike. Each visit method ignores its model and
 * calls the one abstract handler, so a subclass implements defaultHandleCondition for the common
 * case and overrides only the visit methods of kinds that need their own treatment. Because the
 * model is dropped, the handler cannot tell which kind or which instance was visited; a subclass
 * that needs the model must override that kind's visit method.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.AbstractFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;

/** Visitor that hands every condition kind to one default handler unless overridden. */
public abstract class DefaultConditionModelVisitor implements IConditionModelVisitor {

  /**
   * Called once per visit for any kind whose visit method is not overridden. It gets no argument,
   * so any state it needs must live in the visitor itself.
   */
  protected abstract void defaultHandleCondition();

  public void visitDefaultTableConditionModel(DefaultTableConditionModel model) {
    defaultHandleCondition();
  }

  public void visitChoiceConditionModel(ChoiceConditionModel model) {
    defaultHandleCondition();
  }

  public void visitFilterTableConditionModel(FilterTableConditionModel model) {
    defaultHandleCondition();
  }

  public void visitTreeConditionModel(TreeConditionModel model) {
    defaultHandleCondition();
  }

  public void visitHierarchyConditionModel(HierarchyConditionModel model) {
    defaultHandleCondition();
  }

  public void visitMapConditionModel(MapConditionModel model) {
    defaultHandleCondition();
  }

  public void visitFlowingWaterConditionModel(AbstractFlowingWaterConditionModel model) {
    defaultHandleCondition();
  }

  public void visitFormConditionModel(FormConditionModel model) {
    defaultHandleCondition();
  }

  public void visitValueIntervalConditionModel(ValueIntervalConditionModel model) {
    defaultHandleCondition();
  }

  public void visitTimeConditionModel(TimeConditionModel model) {
    defaultHandleCondition();
  }

  public void visitBBConditionModel(BBConditionModel model) {
    defaultHandleCondition();
  }

  public void visitPolygonConditionModel(PolygonConditionModel model) {
    defaultHandleCondition();
  }

  public void visitDistanceConditionModel(DistanceConditionModel model) {
    defaultHandleCondition();
  }
}
