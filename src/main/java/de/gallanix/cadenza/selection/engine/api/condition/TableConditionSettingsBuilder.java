/*
 * Generic settings builder in which each setting is a map of values logged at debug level and
 * handed to the model's addRowToResult, while clearSettings delegates to
 * moveAllFromConditionResult.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.ITableConditionSettingsBuilder;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.Map;

public class TableConditionSettingsBuilder extends AbstractConditionSettingsBuilder implements
    ITableConditionSettingsBuilder {

  private static final Logger logger = Logging.getLogger(TableConditionSettingsBuilder.class);

  private final ConditionModel conditionModel;

  public TableConditionSettingsBuilder(ConditionModel conditionModel) {
    super(conditionModel);
    this.conditionModel = conditionModel;
  }

  public void addSetting(Map<String, Object> setting) {
    logger.debug("Adding setting to tableCondition: " + setting);
    conditionModel.addRowToResult(setting);
  }

  public void clearSettings() {
    // The constructor removes rows from the result table directly, whereas clearing here goes
    // through this separate model call.
    conditionModel.moveAllFromConditionResult();
  }
}
