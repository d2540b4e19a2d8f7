/*
 * Empty abstract base for implementations of the header properties model interface.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

public abstract class AbstractMapChartHeaderPropertiesModel implements IMapChartHeaderPropertiesModel {
  
}
