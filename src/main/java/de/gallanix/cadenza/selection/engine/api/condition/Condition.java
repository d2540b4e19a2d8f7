/*
 * Wraps a condition model behind the condition interface. A visitor picks a settings builder from
 * the model's concrete type. Settings pass in and out as a TableModelConditionSettings wrapping
 * the table held by the model's result model. parseValue turns text into a typed value using the
 * attribute types from the model's description.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.ICondition;
import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.api.selection.condition.IConditionSettingsBuilder;
import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.lfu.sds.client.model.condition.ChoiceConditionModel;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.client.model.condition.DefaultTableConditionModel;
import de.gallanix.lfu.sds.client.model.condition.NotSupportedConditionModelVisitor;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import net.gallanix.commons.core.util.Ensure;

public class Condition implements ICondition {

  private static final Logger logger = Logging.getLogger(Condition.class);

  private final ConditionModel conditionModel;

  public Condition(ConditionModel conditionModel) {
    Ensure.ensureArgumentNotNull(conditionModel);
    this.conditionModel = conditionModel;
  }

  @Override
  public IConditionSettingsBuilder createSettingsBuilder() {
    logger.debug("Creating settings builder for " + this.conditionModel.getInternalName());
    // A one-element array is used because the anonymous visitor can only reach effectively final
    // locals. The slot stays null unless one of the four overrides below runs.
    final IConditionSettingsBuilder[] builder = new IConditionSettingsBuilder[1];
    this.conditionModel.accept(new NotSupportedConditionModelVisitor() {

      @Override
      public void visitPolygonConditionModel(PolygonConditionModel model) {
        builder[0] = new PolygonConditionSettingsBuilder(model);
      }

      @Override
      public void visitDefaultTableConditionModel(DefaultTableConditionModel model) {
        /* in the end this is the same as a ChoiceConditionModel */
        builder[0] = new TableConditionSettingsBuilder(model);
      }

      @Override
      public void visitChoiceConditionModel(ChoiceConditionModel model) {
        // Choice and default-table models both get the same table builder, so their settings take
        // the same table form.
        builder[0] = new TableConditionSettingsBuilder(model);
      }

      @Override
      public void visitTimeConditionModel(TimeConditionModel model) {
        builder[0] = new DateConditionSettingsBuilder(model);
      }

    });
    return builder[0];
  }

  @Override
  public void setSettings(IConditionSettings settings) {
    // Only TableModelConditionSettings is accepted; any other implementation fails this cast with
    // a ClassCastException. Its table model becomes the new result directly.
    conditionModel.getConditionResultModel().setResult(
        ((TableModelConditionSettings) settings).getTableModel());
  }

  @Override
  public IConditionSettings getSettings() {
    // A new settings object is built on each call around the current result table, and its
    // constructor checks that table for null.
    return new TableModelConditionSettings(conditionModel.getConditionResultModel().getResult());
  }

  /** Parses the text by the type of the projection column with the given logical name. */
  @Override
  public Object parseValue(String attributeName, String stringValue) {
    IAttributeWithMapping attribute = RepositoryUtilities.getProjectionColumnByLogicalName(
        conditionModel.getDescription().getAttributes(), attributeName);
    // The column's declared attribute type drives the parse, so the same text can give different
    // value types for different columns.
    return RepositoryUtilities.parseValue(stringValue, attribute.getAttribute().getType());
  }

}
