/*
 * Polygon condition that differs from DefaultCondition only in handing out a
 * PolygonConditionSettingsBuilder, which needs the narrower PolygonConditionModel kept in its own
 * field.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import de.gallanix.cadenza.api.selection.condition.IConditionSettingsBuilder;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;

public class PolygonCondition extends DefaultCondition {

  private final PolygonConditionModel conditionModel;

  public PolygonCondition(PolygonConditionModel conditionModel) {
    super(conditionModel);
    this.conditionModel = conditionModel;
  }

  @Override
  public IConditionSettingsBuilder createSettingsBuilder() {
    return new PolygonConditionSettingsBuilder(conditionModel);
  }
}
