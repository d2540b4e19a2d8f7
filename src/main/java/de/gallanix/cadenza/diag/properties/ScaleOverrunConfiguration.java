/*
 * Settings for how scale overruns are drawn: a size, and either the data series' own colour or a
 * static colour. The constructors chain to the two- or three-argument forms. Equality compares all
 * fields by reflection, while the hash uses only the size; this agrees with equals because equal
 * objects have equal sizes.
 */
package de.gallanix.cadenza.diag.properties;

import de.gallanix.lib.basics.StringUtilities;

import java.awt.Color;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.apache.commons.lang.builder.EqualsBuilder;

public class ScaleOverrunConfiguration implements Cloneable {

  public static final int DEFAULT_SIZE = 6;
  public final static Color DEFAULT_COLOR = Color.BLACK;

  private final int size;
  private boolean isDataSeriesColor;
  private Color staticColor;

  public ScaleOverrunConfiguration() {
    this(DEFAULT_SIZE);
  }

  public ScaleOverrunConfiguration(int size) {
    this(size, false);
  }

  public ScaleOverrunConfiguration(Color staticColor) {
    this(DEFAULT_SIZE, staticColor);
  }

  /**
   * When the series colour is used, staticColor stays null; otherwise it falls back to black. For
   * example, (6, true) leaves the colour null, and (6, false) gives DEFAULT_COLOR.
   */
  public ScaleOverrunConfiguration(int size, boolean isDataSeriesColor) {
    this.size = size;
    this.isDataSeriesColor = isDataSeriesColor;
    if (!isDataSeriesColor) {
      this.staticColor = DEFAULT_COLOR;
    }
  }

  public ScaleOverrunConfiguration(int size, Color staticColor) {
    this(size, false, staticColor);
  }

  /**
   * Stores the colour as given, with no default, so (6, true, Color.RED) keeps both the flag and a
   * static colour.
   */
  public ScaleOverrunConfiguration(int size, boolean isDataSeriesColor, Color staticColor) {
    this.size = size;
    this.isDataSeriesColor = isDataSeriesColor;
    this.staticColor = staticColor;
  }

  public int getSize() {
    return size;
  }

  public boolean isDataSeriesColor() {
    return isDataSeriesColor;
  }

  public Color getStaticColor() {
    return staticColor;
  }

  @Override
  public boolean equals(Object object) {
    return EqualsBuilder.reflectionEquals(this, object);
  }

  @Override
  public int hashCode() {
    return size;
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException();
    }
  }

  @Override
  public String toString() {
    return "ScaleOverrun[" + StringUtilities.concat(new Object[] { new Integer(size), staticColor, new Boolean(isDataSeriesColor)}, ",") + "]";
  }

}
