/*
 * Editable model for a whole map chart dialog. It copies background colour, opacity and label
 * visibility from DMapChartProperties into observable models, and it owns an
 * IndirectHeaderPropertiesModel for the header. commitToProperties writes the header part first
 * through that model and then the chart-wide values.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.DMapChartProperties;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.swing.color.widgets.ColorModel;

public class MapChartPropertiesModel {

  private final ColorModel chartBackgroundColor = new ColorModel();
  private final BooleanModel chartOpaque = new BooleanModel();
  private final BooleanModel showChartLabels = new BooleanModel();
  /**
   * Read from the same properties in the constructor, so chart and header values start from one
   * source.
   */
  private final IndirectHeaderPropertiesModel headerPropertiesModel;

  public MapChartPropertiesModel(DMapChartProperties mapChartProperties) {
    headerPropertiesModel = new IndirectHeaderPropertiesModel(mapChartProperties);
    chartBackgroundColor.setColor(mapChartProperties.getBackgroundColor());
    chartOpaque.setValue(mapChartProperties.isOpaque());
    showChartLabels.setValue(mapChartProperties.showsChartLabels());
  }
  
  public void commitToProperties(DMapChartProperties properties) {
    headerPropertiesModel.commitToProperties(properties);
    properties.setBackgroundColor(chartBackgroundColor.getColor());
    properties.setOpaque(chartOpaque.getValue());
    properties.showChartLabels(showChartLabels.getValue());
  }

  public ColorModel getChartBackgroundColorModel() {
    return chartBackgroundColor;
  }

  public BooleanModel getChartOpaqueModel() {
    return chartOpaque;
  }

  public BooleanModel getShowChartLabelModel() {
    return showChartLabels;
  }
  
  /**
   * Returned as the interface type, so callers get the header models but not commitToProperties;
   * committing goes through this class.
   */
  public IMapChartHeaderPropertiesModel getHeaderPropertiesModel() {
    return headerPropertiesModel;
  }

}
