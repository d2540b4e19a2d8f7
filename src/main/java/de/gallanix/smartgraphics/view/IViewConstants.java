/*
 * Lists the measurement units the view supports: centimetres, millimetres and points.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.lib.basics.measure.Unit;

public interface IViewConstants {

  Unit[] SUPPORTED_UNITS = new Unit[] { Unit.CENTIMETER, Unit.MILLIMETER, Unit.POINTS };

}
