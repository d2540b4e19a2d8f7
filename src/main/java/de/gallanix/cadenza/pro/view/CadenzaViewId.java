/*
 * Fixed set of view identifiers: the constructor is private, so only the two constants exist, and
 * each prints as its raw name.
 */
package de.gallanix.cadenza.pro.view;

public class CadenzaViewId {

  public static final CadenzaViewId NAVIGATOR = new CadenzaViewId("disy.navigator");
  public static final CadenzaViewId GISTERM = new CadenzaViewId("disy.gisterm");

  private final String name;

  private CadenzaViewId(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return this.name;
  }

}
