/*
 * A visitor for code that handles only some condition kinds. Every visit method throws
 * IllegalArgumentException, so a subclass overrides just the kinds it supports. Any other model
 * passed through accept then fails at once instead of being silently skipped. Unlike
 * DefaultConditionModelVisitor, it needs no handler method.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.AbstractFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;

/** Visitor that rejects every condition kind it does not override. */
public abstract class NotSupportedConditionModelVisitor implements IConditionModelVisitor {

  /**
   * Never returns normally. The message gives the model's internal name and the simple name of its
   * runtime class. So a GeoConditionModel is reported under its own class name even though it
   * arrives through visitMapConditionModel.
   */
  private void notSupported(ConditionModel model) {
    throw new IllegalArgumentException("condition '" + model.getInternalName() + "' (" + model.getClass().getSimpleName() + ") is not supported here");
  }

  public void visitDefaultTableConditionModel(DefaultTableConditionModel model) {
    notSupported(model);
  }

  public void visitChoiceConditionModel(ChoiceConditionModel model) {
    notSupported(model);
  }

  public void visitFilterTableConditionModel(FilterTableConditionModel model) {
    notSupported(model);
  }

  public void visitTreeConditionModel(TreeConditionModel model) {
    notSupported(model);
  }

  public void visitHierarchyConditionModel(HierarchyConditionModel model) {
    notSupported(model);
  }

  public void visitMapConditionModel(MapConditionModel model) {
    notSupported(model);
  }

  public void visitFlowingWaterConditionModel(AbstractFlowingWaterConditionModel model) {
    notSupported(model);
  }

  public void visitFormConditionModel(FormConditionModel model) {
    notSupported(model);
  }

  public void visitValueIntervalConditionModel(ValueIntervalConditionModel model) {
    notSupported(model);
  }

  public void visitTimeConditionModel(TimeConditionModel model) {
    notSupported(model);
  }

  public void visitBBConditionModel(BBConditionModel model) {
    notSupported(model);
  }

  public void visitPolygonConditionModel(PolygonConditionModel model) {
    notSupported(model);
  }

  public void visitDistanceConditionModel(DistanceConditionModel model) {
    notSupported(model);
  }
}
