/*
 * Mutable settings for treating pixels as transparent: an on/off flag, a type choosing between a
 * color and a color index, and the value for each. A new instance is disabled and uses COLOR with
 * white and index 0.
 */
package de.gallanix.tools.imaging.transparency;

import java.awt.Color;

public class TransparencyProperties {
  private static final String NEW_LINE = "\n";

  private Color color;
  private int colorIndex;
  private TransparencyType type;
  private boolean isEnabled;

  public TransparencyProperties() {
    super();

    setEnabled(false);
    setType(TransparencyType.COLOR);
    setColor(Color.white);
    setColorIndex(0);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof TransparencyProperties)) {
      return false;
    }
    TransparencyProperties other = (TransparencyProperties) obj;
    // type is compared by reference because TransparencyType does not override equals, so only the
    // same instance, such as a shared constant, matches.
    return type == other.type && color.equals(other.color) && colorIndex == other.colorIndex
        && isEnabled == other.isEnabled;
  }

  public int getColorIndex() {
    return colorIndex;
  }

  public Color getColor() {
    return color;
  }

  public TransparencyType getType() {
    return type;
  }

  public void setColorIndex(int value) {
    colorIndex = value;
  }

  public void setColor(Color value) {
    color = value;
  }

  public void setType(TransparencyType value) {
    // Null is rejected so type always holds a value once constructed.
    if (value == null) {
      throw new IllegalArgumentException("Type of transparency may not be null.");
    }
    type = value;
  }

  @Override
  public String toString() {
    // Prints one field per line inside braces, for example the class name, then isEnabled = false,
    // the Color's own text, colorIndex = 0 and type = TransparencyType{Color}.
    return getClass().getName() +
        "{" + NEW_LINE +
        "  isEnabled = " + isEnabled + NEW_LINE +
        "  Color = " + color + NEW_LINE +
        "  colorIndex = " + colorIndex + NEW_LINE +
        "  type = " + type + NEW_LINE +
        "}";
  }

  public boolean isEnabled() {
    return isEnabled;
  }

  public void setEnabled(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }
}
