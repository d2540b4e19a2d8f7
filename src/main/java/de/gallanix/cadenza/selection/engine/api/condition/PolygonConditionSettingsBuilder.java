/*
 * Settings builder for polygon conditions: after the base constructor empties the result, each
 * addPolygon call passes one JTS polygon to the polygon model through addGeometryToResult.
 */
package de.gallanix.cadenza.selection.engine.api.condition;

import com.vividsolutions.jts.geom.Polygon;

import de.gallanix.cadenza.api.selection.condition.IPolygonConditionSettingsBuilder;
import de.gallanix.lfu.sds.client.model.condition.PolygonConditionModel;

public class PolygonConditionSettingsBuilder extends AbstractConditionSettingsBuilder implements
    IPolygonConditionSettingsBuilder {

  private final PolygonConditionModel conditionModel;

  public PolygonConditionSettingsBuilder(PolygonConditionModel conditionModel) {
    super(conditionModel);
    this.conditionModel = conditionModel;
  }

  public void addPolygon(Polygon polygon) {
    conditionModel.addGeometryToResult(polygon);
  }
}
