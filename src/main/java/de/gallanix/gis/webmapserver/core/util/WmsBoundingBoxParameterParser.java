/*
 * Turns a comma-separated BBOX request value into a world box.
 */
package de.gallanix.gis.webmapserver.core.util;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

import gis.gisterm.gcore.WorldBox;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ITransformer;

public class WmsBoundingBoxParameterParser {

  public IWorldBox parseBoundingBox(String boundingBoxParameter) {
    String[] boundingBoxValues = boundingBoxParameter.split(","); //$NON-NLS-1$
    // Exactly four parts are required. split drops trailing empty strings, so "1,2,3," has three
    // parts and is rejected.
    Ensure.ensureArgumentEquals("Illegal BBOX parameter: " + boundingBoxParameter, 4, boundingBoxValues.length); //$NON-NLS-1$
    Double[] doubleValues = ArrayUtilities.transform(boundingBoxValues, Double.class,
        new ITransformer<String, Double>() {
          @Override
          public Double transform(String input) {
            return Double.valueOf(input);
          }
        });
    // Values go to WorldBox in the order 0, 3, 2, 1: for "10,20,30,40" that is 10.0, 40.0, 30.0,
    // 20.0.
    return new WorldBox(
        doubleValues[0],
        doubleValues[3],
        doubleValues[2],
        doubleValues[1]);
  }
}
