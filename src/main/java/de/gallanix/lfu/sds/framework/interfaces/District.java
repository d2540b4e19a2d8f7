/*
 * Immutable value of three identifiers that is passed to SDS_GIS_Interface when a district is
 * selected or deselected.
 */
package de.gallanix.lfu.sds.framework.interfaces;

public final class District {

  private final int ffc;
  private final int rips_oac;
  private final long ve_kennz;

  public District(int ffc, int rips_oac, long ve_kennz) {
    this.ffc = ffc;
    this.rips_oac = rips_oac;
    this.ve_kennz = ve_kennz;
  }

  public final int getFFC() {
    return ffc;
  }

  public final int getRipsOac() {
    return rips_oac;
  }

  public final long getVeKennz() {
    return ve_kennz;
  }
}
