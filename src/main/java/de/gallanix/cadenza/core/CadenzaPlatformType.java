/*
 * Closed set of three platform constants, fixed by the private constructor; only PRO answers true
 * from isPro, while WEB and MAP_SERVER share false.
 */
package de.gallanix.cadenza.core;

public class CadenzaPlatformType {

  public static final CadenzaPlatformType PRO = new CadenzaPlatformType(true);
  public static final CadenzaPlatformType WEB = new CadenzaPlatformType(false);
  public static final CadenzaPlatformType MAP_SERVER = new CadenzaPlatformType(false);

  private final boolean pro;

  private CadenzaPlatformType(boolean pro) {
    this.pro = pro;
  }

  public boolean isPro() {
    return pro;
  }
}
