/*
 * Time condition that differs from DefaultCondition only in handing out a
 * DateConditionSettingsBuilder, which needs the narrower TimeConditionModel kept in its own field.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.IConditionSettingsBuilder;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;

public class DateCondition extends DefaultCondition {

  private final TimeConditionModel conditionModel;

  public DateCondition(TimeConditionModel conditionModel) {
    super(conditionModel);
    this.conditionModel = conditionModel;
  }

  @Override
  public IConditionSettingsBuilder createSettingsBuilder() {
    return new DateConditionSettingsBuilder(conditionModel);
  }
}
