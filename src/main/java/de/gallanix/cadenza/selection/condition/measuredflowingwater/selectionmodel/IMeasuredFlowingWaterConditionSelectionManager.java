/*
 * Declares how a map interaction sets the selection from a clicked world point and its device
 * transformation, and how the selected point is read back.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.selectionmodel;

import com.vividsolutions.jts.geom.Point;

import gis.gisterm.gcore.DeviceTransformation;

public interface IMeasuredFlowingWaterConditionSelectionManager {

  public Point getSelectedCoordinate();

  public void setSelection(Point worldPoint, DeviceTransformation deviceTransformation);

}
