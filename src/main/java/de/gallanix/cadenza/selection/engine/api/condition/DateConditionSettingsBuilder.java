/*
 * Settings builder for time conditions: after the base constructor empties the result, each
 * addSetting call appends one start/end date pair as a row of the time model's result.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.IDateConditionSettingsBuilder;
import de.gallanix.lfu.sds.client.model.condition.TimeConditionModel;

import java.util.Date;

public class DateConditionSettingsBuilder extends AbstractConditionSettingsBuilder implements
    IDateConditionSettingsBuilder {

  private final TimeConditionModel conditionModel;

  protected DateConditionSettingsBuilder(TimeConditionModel conditionModel) {
    super(conditionModel);
    this.conditionModel = conditionModel;
  }

  public void addSetting(Date start, Date end) {
    conditionModel.addRowToResult(start, end);
  }
}
