package de.gallanix.lib.tools.awt;

import java.awt.Dimension;

/**
 * Some static helper methods to deal with dimensions.
 * 
 *
 */

public class Dimensions {
  
  private Dimensions() {
  }
  
  /**
   * Returns a Dimension given by its string representation (width and height).
   * @param widthString A string containing the integer representation of the
   * Dimension's width.
   * @param heightString A string containing the integer representation of the
   * Dimension's height.
   * @return The Dimension given by the passed values.
   * @see java.awt.Dimension
   */
  public static Dimension getDimension(String widthString, String heightString) {
    // Throws NumberFormatException if either string is not a decimal integer.
    return new Dimension(Integer.parseInt(widthString), Integer.parseInt(heightString));
  }  
  
  /**
   * Returns a Dimension which is the union of the two passed dimensions.
   * @param first the first Dimension.
   * @param second the second Dimension.
   * @return a Dimension which is the union of the two passed dimensions.
   */
  public static Dimension union(Dimension first, Dimension second) {
    // Takes the larger width and the larger height separately; for example, 10x5 and 4x8 give
    // 10x8.
    return new Dimension(Math.max(first.width, second.width), Math.max(first.height, second.height));
  }
  
  /**
   * Returns a Dimension which is the intersection of the two passed dimensions.
   * @param first the first Dimension.
   * @param second the second Dimension.
   * @return a Dimension which is the intersection of the two passed dimensions.
   */
  public static Dimension intersection(Dimension first, Dimension second) {
    // Takes the smaller of each; for example, 10x5 and 4x8 give 4x5.
    return new Dimension(Math.min(first.width, second.width), Math.min(first.height, second.height));
  }
}
