/*
 * Named kinds of transparency as shared constants; without an equals override, instances compare
 * by identity, and the name appears only in toString.
 */
package de.gallanix.tools.imaging.transparency;

public class TransparencyType {
  public static final TransparencyType COLOR_INDEX = new TransparencyType("Color index");
  public static final TransparencyType COLOR = new TransparencyType("Color");

  private final String name;

  public TransparencyType(String name) {
    super();
    this.name = name;
  }

  @Override
  public String toString() {
    return "TransparencyType{" + name + "}";
  }
}
