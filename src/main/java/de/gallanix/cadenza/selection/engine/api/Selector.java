/*
 * Holds together a selector's descriptor, its SelectorModel and the SelectorResultProcessor, which
 * SelectionApi builds and initializes for it. Conditions are looked up by name in the model and
 * wrapped by model kind: polygon and time models get their own condition types, and all others get
 * a default wrapper. getResult builds a new result object on each call from the processor's
 * current table result and the model's result source data and state.
 */
package de.gallanix.cadenza.selection.engine.api;

import de.gallanix.cadenza.api.selection.ISelectorDescriptor;
import de.gallanix.cadenza.api.selection.ISelectorResult;
import de.gallanix.cadenza.api.selection.condition.ICondition;
import de.gallanix.cadenza.core.result.DefaultResultContext;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.cadenza.selection.engine.api.condition.DateCondition;
import de.gallanix.cadenza.selection.engine.api.condition.DefaultCondition;
import de.gallanix.cadenza.selection.engine.api.condition.PolygonCondition;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.DefaultConditionModelVisitor;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;
import de.gallanix.lfu.sds.client.model.result.SelectorResultProcessor;
import de.gallanix.lfu.sds.client.model.selector.SelectorModel;

public class Selector implements ISelectorExtended {

  private final ISelectorDescriptor descriptor;
  private final SelectorModel selectorModel;
  private final SelectorResultProcessor resultProcessor;

  public Selector(
      final ISelectorDescriptor descriptor,
      final SelectorModel selectorModel,
      final SelectorResultProcessor resultProcessor) {
    this.descriptor = descriptor;
    this.selectorModel = selectorModel;
    this.resultProcessor = resultProcessor;
  }

  @Override
  public ISelectorDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public boolean containsCondition(final String name) {
    final ConditionModel conditionModel = selectorModel.getConditionModel(name);
    // A name counts as contained exactly when the model returns a non-null condition model for it.
    return conditionModel != null;
  }

  @Override
  public ICondition getCondition(final String name) {
    // An unknown name fails with both the selector's name and the condition's name in the message,
    // rather than returning null.
    if (!containsCondition(name)) {
      throw new IllegalArgumentException("Selector \"" + descriptor.getName()
          + "\" contains no condition with name \""
          + name
          + "\"");
    }
    return createCondition(selectorModel.getConditionModel(name));
  }

  private ICondition createCondition(final ConditionModel conditionModel) {
    // Local visitor that turns a condition model into its API wrapper. The default hook gets no
    // model argument, so it wraps the outer conditionModel captured from the enclosing method.
    final class ConditionFactoryVisitor extends DefaultConditionModelVisitor {
      private ICondition condition;

      public void visitPolygonConditionModel(final PolygonConditionModel model) {
        condition = new PolygonCondition(model);
      }

      public void visitTimeConditionModel(final TimeConditionModel model) {
        condition = new DateCondition(model);
      }

      protected void defaultHandleCondition() {
        condition = new DefaultCondition(conditionModel);
      }

      public ICondition finish() {
        return condition;
      }
    }
    final ConditionFactoryVisitor visitor = new ConditionFactoryVisitor();
    // The model calls the visit method matching its own kind. The visitor is used once, and finish
    // returns the condition that this single accept call set.
    conditionModel.accept(visitor);
    return visitor.finish();
  }

  public SelectorModel getSelectorModel() {
    return selectorModel;
  }

  public ISelectorResult getResult() {
    final ITableResult tableResult = resultProcessor.getTableResultModel().getTableResult();
    // The result context combines the processed table with the model's source data and state, read
    // at the time of this call.
    return new SelectorResult(new DefaultResultContext(tableResult, selectorModel.getResultSourceData(), selectorModel.getResultSourceState()));
  }

}
