/*
 * Gives the header panel the font and font color models, each with a flag model recording whether
 * that value is to be changed.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.global;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

public interface IGlobalMapChartHeaderPropertiesModel {

	public BooleanModel getFontColorChangedModel();

	public ColorModel getFontColorModel();

	public FontModel getFontModel();

	public BooleanModel getFontChangedModel();

}
