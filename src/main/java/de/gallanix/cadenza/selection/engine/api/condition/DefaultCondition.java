/*
 * Adapts a condition model to ICondition, reading settings as a new object that
 * ConditionSettingsFactory builds from the model's description and result table. Settings are
 * written back by putting a settings object's table into the result model, and builders come from
 * createSettingsBuilder, which the date and polygon subclasses override.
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

public class DefaultCondition implements ICondition {

  private final ConditionModel conditionModel;

  public DefaultCondition(ConditionModel conditionModel) {
    Ensure.ensureArgumentNotNull(conditionModel);
    this.conditionModel = conditionModel;
  }

  public IConditionSettingsBuilder createSettingsBuilder() {
    return new TableConditionSettingsBuilder(conditionModel);
  }

  /**
   * The attribute is found by logical name among the description's attributes, and its
   * AttributeType decides how the string is parsed.
   */
  public Object parseValue(String attributeName, String stringValue) {
    IAttributeWithMapping[] attributes = conditionModel.getDescription().getAttributes();
    IAttributeWithMapping attribute = RepositoryUtilities.getProjectionColumnByLogicalName(attributes, attributeName);
    AttributeType attributeType = attribute.getAttribute().getType();
    return RepositoryUtilities.parseValue(stringValue, attributeType);
  }

  public final IConditionSettings getSettings() {
    return new ConditionSettingsFactory().createConditionSettings(conditionModel.getDescription(), conditionModel
        .getConditionResultModel().getResult());
  }

  public void setSettings(IConditionSettings settings) {
    // The cast accepts only DefaultConditionSettings or a subclass; any other IConditionSettings
    // throws ClassCastException.
    conditionModel.getConditionResultModel().setResult(((DefaultConditionSettings) settings).getTableModel());
  }
}
