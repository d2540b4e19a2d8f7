/*
 * Operations for changing district selection from the GIS side: select or deselect one district,
 * or deselect all of them.
 */
package de.gallanix.lfu.sds.framework.selector;

import de.gallanix.lfu.sds.framework.interfaces.District;

public interface IGisDistrictSelectionModel {

  public void gisDeselectAllDistricts();

  public void gisDeselectDistrict(District district);

  public void gisSelectDistrict(District district);
}
