/*
 * Properties of a data series group; it adds only a rectangle arrow type to the inherited
 * DProperties.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.properties.RectangleArrowType;

public class DDataSeriesGroupProperties extends DProperties {

  private RectangleArrowType rectangleArrowType;

  public void setRectangleArrowType(RectangleArrowType type) {
    rectangleArrowType = type;
  } 
  
  public RectangleArrowType getRectangleArrowType() {
    return rectangleArrowType;
  }
}
