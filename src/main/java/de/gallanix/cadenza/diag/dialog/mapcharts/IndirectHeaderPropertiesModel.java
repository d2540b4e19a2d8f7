/*
 * Editable copy of a map chart's header settings. The constructor reads the current header values
 * and header position from DMapChartProperties into separate observable models, and the dialog
 * widgets change only those models. commitToProperties then writes all seven values back. This
 * class writes to properties only in commitToProperties, so the target object can differ from the
 * one the values were read from.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.DMapChartProperties;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.StringModel;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.font.FontFactory;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

public class IndirectHeaderPropertiesModel extends AbstractMapChartHeaderPropertiesModel  {

  private final ColorModel headerBackgroundColor = new ColorModel();
  private final FontModel headerFont = new FontModel();
  private final ColorModel headerForegroundColor = new ColorModel();
  private final BooleanModel headerOpaque = new BooleanModel();
  private final StringModel headerText = new StringModel();
  private final BooleanModel headerVisible = new BooleanModel();
  /**
   * Created in the constructor rather than at its declaration, because its start value comes from
   * the chart properties.
   */
  private final DPositionModel headerPosition;

  public IndirectHeaderPropertiesModel(DMapChartProperties mapChartProperties) {
    headerForegroundColor.setColor(mapChartProperties.getHeaderProperties().getForegroundColor());
    headerBackgroundColor.setColor(mapChartProperties.getHeaderProperties().getBackgroundColor());
    headerOpaque.setValue(mapChartProperties.getHeaderProperties().isOpaque());
    // The font goes in as a description made by FontFactory, while commitToProperties hands the
    // model's getFont() result straight back.
    headerFont.setFont(FontFactory.createFontDescription(mapChartProperties.getHeaderProperties()
        .getFont()));
    headerVisible.setValue(mapChartProperties.getHeaderProperties().isVisible());
    headerText.setValue(mapChartProperties.getHeaderProperties().getText());
    headerPosition = new DPositionModel(mapChartProperties.getHeaderPosition());
  }

  /**
   * Copies every model value into the given properties: the six header values go into its header
   * properties, and the position is set through setHeaderPosition.
   */
  public void commitToProperties(DMapChartProperties properties) {
    properties.getHeaderProperties().setBackgroundColor(headerBackgroundColor.getColor());
    properties.getHeaderProperties().setForegroundColor(headerForegroundColor.getColor());
    properties.getHeaderProperties().setOpaque(headerOpaque.getValue());
    properties.getHeaderProperties().setFont(headerFont.getFont());
    properties.getHeaderProperties().setVisible(headerVisible.getValue());
    properties.getHeaderProperties().setText(headerText.getValue());
    properties.setHeaderPosition(headerPosition.getValue());
  }

  public ColorModel getBackgroundColorModel() {
    return headerBackgroundColor;
  }

  public FontModel getFontModel() {
    return headerFont;
  }

  public ColorModel getForegroundColorModel() {
    return headerForegroundColor;
  }

  public BooleanModel getOpaqueModel() {
    return headerOpaque;
  }

  public DPositionModel getPositionModel() {
    return headerPosition;
  }

  public StringModel getTextModel() {
    return headerText;
  }

  public BooleanModel getVisibleModel() {
    return headerVisible;
  }
}
