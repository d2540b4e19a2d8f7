/*
 * Has one method per condition kind; each model's accept calls the method for its own kind with
 * itself, so callers can branch by kind without instanceof chains. A subclass that does not
 * override accept, such as GeoConditionModel under MapConditionModel, arrives at its parent's
 * method. Adding a kind means adding a method here and a body in DefaultConditionModelVisitor and
 * NotSupportedConditionModelVisitor, which implement every method.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.condition.distance.DistanceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.flow.AbstractFlowingWaterConditionModel;
import de.gallanix.lfu.sds.client.model.condition.form.FormConditionModel;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;

/** Visits a condition model by its kind. */
public interface IConditionModelVisitor {

  public void visitDefaultTableConditionModel(DefaultTableConditionModel model);

  public void visitChoiceConditionModel(ChoiceConditionModel model);

  public void visitFilterTableConditionModel(FilterTableConditionModel model);

  public void visitTreeConditionModel(TreeConditionModel model);

  public void visitHierarchyConditionModel(HierarchyConditionModel model);

  public void visitMapConditionModel(MapConditionModel model);

  public void visitFlowingWaterConditionModel(AbstractFlowingWaterConditionModel model);

  public void visitFormConditionModel(FormConditionModel model);

  public void visitValueIntervalConditionModel(ValueIntervalConditionModel model);

  public void visitTimeConditionModel(TimeConditionModel model);

  public void visitBBConditionModel(BBConditionModel model);

  public void visitPolygonConditionModel(PolygonConditionModel model);

  public void visitDistanceConditionModel(DistanceConditionModel model);
}
