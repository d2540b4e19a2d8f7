/*
 * Display settings for geographic references: point and line sketch styles, switches for the
 * coordinate point and coordinate line, layer name, location count, an emptiness check and a label
 * reference scale.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.gis.gisterm.map.layer.sketch.properties.LineSketchGraphicsProperties;
import de.gallanix.gis.gisterm.map.layer.sketch.properties.PointSketchGraphicsProperties;

public interface IGeoReferenceProperties {

  PointSketchGraphicsProperties getPointStyleProperties();

  LineSketchGraphicsProperties getLineStyleProperties();

  boolean showsCoordinateLine();

  boolean showsCoordinatePoint();

  void showCoordinateLine(boolean show);

  void showCoordinatePoint(boolean show);

  String getLayerName();

  boolean isEmpty();

  int getNumberOfLocations();

  double getLabelReferenceScale();

}
