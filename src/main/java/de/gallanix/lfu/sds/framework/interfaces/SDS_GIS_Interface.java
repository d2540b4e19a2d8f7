/*
 * Operations for bringing the GIS view to the front and for selecting or deselecting District
 * values.
 */
package de.gallanix.lfu.sds.framework.interfaces;

public interface SDS_GIS_Interface {

  public GIS_Interface getGIS_Interface();

  public void gisToFront();

  public void deselectAllDistricts();

  public void selectDistrict(District district);

  public void deselectDistrict(District district);

}
