/*
 * Immutable Datum holding a name, built only through createSymbol; toString returns that name
 * unchanged.
 */
package de.gallanix.lib.tools.properties.datum;

public final class Symbol implements Datum {

  private final String name;

  public static Symbol createSymbol(String name) {
    return new Symbol(name);
  }

  private Symbol(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return name;
  }

}
