/*
 * Holds the editable font and font color of a map chart header, each paired with a flag model that
 * says whether the user chose to change it. The panel binds to these models through the interface,
 * and commitToProperties writes back only the values whose flag is set.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts.global;

import de.gallanix.cadenza.diag.DHeaderProperties;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

public class GlobalMapChartHeaderPropertiesModel implements
		IGlobalMapChartHeaderPropertiesModel {

	private final ColorModel fontColorModel = new ColorModel();
	private final BooleanModel fontColorChangedModel = new BooleanModel();

	private final FontModel fontModel = new FontModel();
	private final BooleanModel fontChangedModel = new BooleanModel();

	@Override
	public BooleanModel getFontChangedModel() {
		return fontChangedModel;
	}

	@Override
	public BooleanModel getFontColorChangedModel() {
		return fontColorChangedModel;
	}

	@Override
	public ColorModel getFontColorModel() {
		return fontColorModel;
	}

	@Override
	public FontModel getFontModel() {
		return fontModel;
	}

	/**
	 * A value whose flag is false is skipped, so the header keeps its current setting instead of
	 * taking this model's value.
	 */
	public void commitToProperties(DHeaderProperties properties) {
		if (fontColorChangedModel.getValue()) {
			properties.setForegroundColor(fontColorModel.getColor());
		}
		if (fontChangedModel.getValue()) {
			properties.setFont(fontModel.getFont());
		}
	}
	
	/**
	 * Only the flags are cleared; the color and font values stay as they were.
	 */
	public void reset() {
		fontColorChangedModel.setValue(false);
		fontChangedModel.setValue(false);
	}
}
