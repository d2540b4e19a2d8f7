/*
 * Turns a WMS BBOX parameter of four comma-separated numbers into a world box.
 */
package de.gallanix.gis.webmapserver.util;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

import gis.gisterm.gcore.WorldBox;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ITransformer;

public class WmsBoundingBoxParameterParser {
  public IWorldBox parseBoundingBox(String boundingBoxParameter) {
    // Splitting drops trailing empty strings, so "1,2,3," yields three parts and fails the
    // four-part check below.
    String[] boundingBoxValues = boundingBoxParameter.split(","); //$NON-NLS-1$
    Ensure.ensureArgumentEquals(
        "Illegal BBOX parameter: " + boundingBoxParameter, //$NON-NLS-1$
        4,
        boundingBoxValues.length);

    Double[] doubleValues = ArrayUtilities.transform(boundingBoxValues, Double.class, new ITransformer<String, Double>() {
      @Override
      public Double transform(String input) {
        // A part that is not a number throws NumberFormatException.
        return Double.valueOf(input);
      }
    });
    // Values go in as parts 0, 3, 2, 1, so "1,2,3,4" passes 1.0, 4.0, 3.0, 2.0.
    return new WorldBox(doubleValues[0], doubleValues[3], doubleValues[2], doubleValues[1]);
  }
}
