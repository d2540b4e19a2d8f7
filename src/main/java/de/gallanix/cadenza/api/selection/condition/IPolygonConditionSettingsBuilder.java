/*
 * Settings builder that takes JTS polygons, one per addPolygon call.
 */
package de.gallanix.cadenza.api.selection.condition;

import com.vividsolutions.jts.geom.Polygon;

public interface IPolygonConditionSettingsBuilder extends IConditionSettingsBuilder {
	void addPolygon(Polygon polygon);
}
