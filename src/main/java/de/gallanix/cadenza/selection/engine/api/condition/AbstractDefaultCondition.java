/*
 * Base for conditions that wrap a condition model and move settings through that model's result.
 * getSettings builds settings from the model's description and its current result. setSettings
 * stores the table model of the given settings back as that result. parseValue finds an attribute
 * by its logical name and parses the string according to that attribute's type.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.ICondition;
import de.gallanix.cadenza.api.selection.condition.IConditionSettings;
import de.gallanix.cadenza.api.selection.condition.IConditionSettingsBuilder;
import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.selection.engine.api.ConditionSettingsFactory;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.attribute.AttributeType;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractDefaultCondition<B extends IConditionSettingsBuilder> implements
    ICondition {

  private final ConditionModel conditionModel;

  public AbstractDefaultCondition(
      ConditionModel conditionModel) {
    // Rejecting null here lets the other methods use the model without checks.
    Ensure.ensureArgumentNotNull(conditionModel);
    this.conditionModel = conditionModel;
  }

  @Override
  public Object parseValue(
      String attributeName,
      String stringValue) {
    IAttributeWithMapping[] attributes = conditionModel.getDescription().getAttributes();
    // Looks the attribute up by logical name among the description's attributes; its type decides
    // how the string is parsed.
    IAttributeWithMapping attribute = RepositoryUtilities
        .getProjectionColumnByLogicalName(attributes, attributeName);
    AttributeType attributeType = attribute.getAttribute().getType();
    return RepositoryUtilities.parseValue(stringValue, attributeType);
  }

  @Override
  public final IConditionSettings getSettings() {
    return new ConditionSettingsFactory().createConditionSettings(
        conditionModel.getDescription(),
        conditionModel.getConditionResultModel().getResult());
  }

  @Override
  public void setSettings(
      IConditionSettings settings) {
    // The cast requires DefaultConditionSettings; any other settings type throws
    // ClassCastException.
    conditionModel
        .getConditionResultModel()
        .setResult(((DefaultConditionSettings) settings).getTableModel());
  }

}
