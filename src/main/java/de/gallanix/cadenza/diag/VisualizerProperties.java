package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.config.generated.IVisualizerConfiguration;
import de.gallanix.lib.gui.color.ColorUtilities;
import de.gallanix.lib.model.AbstractPropertyModel;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.util.Locale;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.color.SwingColors;

/**
 * Observable visualizer settings: a locale, access to the configuration's area-chart setting, and
 * a selection color paired with a derived half-transparent variant. Each accepted color change
 * fires a property change event.
 */
public class VisualizerProperties extends AbstractPropertyModel {
	public static final String PROPERTY_SELECTION_COLOR = "property.disy.SelectionColor";

	private IVisualizerConfiguration configuration;
	private Locale locale;
	private Color selectionColor;
	private Color transparentSelectionColor;

	public VisualizerProperties(IVisualizerConfiguration config,Locale locale){
		this.configuration = config;
		this.locale = locale;
		// Going through the setter derives the transparent color at construction as well.
		this.setSelectionColor(SwingColors.getTableSelectionBackgroundColor());
	}
	
	public boolean isAreaChartNormedToZero(){
		return configuration.isAreaChartNormedToZero();
	}
	
	public Locale getLocale(){
		return locale;
	}
	
	public void setSelectionColor(Color color) {
		Ensure.ensureNotNull(color);

		// An equal color returns early, with no event and no recomputation.
		if (color.equals(selectionColor)) {
			return;
		}

		PropertyChangeEvent e = new PropertyChangeEvent(
				this, PROPERTY_SELECTION_COLOR, selectionColor, color
		);
		
		selectionColor = color;

		// Alpha is halved by integer division, for example 255 becomes 127. Both colors are
		// updated before the event fires, so listeners see a consistent pair.
		transparentSelectionColor = ColorUtilities.getTransparentColor(
				color, color.getAlpha() / 2
		);

		firePropertyChangeEvent(e);
	}

	public Color getSelectionColor() {
		return selectionColor;
	}
	
	public Color getTransparentSelectionColor() {
		return transparentSelectionColor;
	}
}
