/*
 * Base for condition settings builders: creating any builder empties the condition's result table,
 * so rows added afterwards replace earlier settings.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.IConditionSettingsBuilder;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lib.common.model.table.IMutableTableModel;

public abstract class AbstractConditionSettingsBuilder implements IConditionSettingsBuilder {

  protected AbstractConditionSettingsBuilder(ConditionModel conditionModel) {
    // clear all settings when a new setting-builder is retrieved.
    IMutableTableModel resultModel = conditionModel.getConditionResultModel().getResult();
    // Runs before a subclass stores its model, so that subclass's adds go into the emptied table.
    resultModel.removeAllRows();
  }
}
