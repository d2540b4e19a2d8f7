/*
 * Set of observable models for a map chart header, one each for font, visibility, opacity,
 * background and foreground colour, text and position, which the header dialog page binds its
 * widgets to.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.StringModel;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

public interface IMapChartHeaderPropertiesModel {

  public FontModel getFontModel();

  public BooleanModel getVisibleModel();

  public BooleanModel getOpaqueModel();

  public ColorModel getBackgroundColorModel();

  public ColorModel getForegroundColorModel();

  public StringModel getTextModel();

  public DPositionModel getPositionModel();
}
