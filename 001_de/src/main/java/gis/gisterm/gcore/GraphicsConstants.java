/*
 * Shared drawing defaults held as interface constants: selection, highlight and symbol background
 * colors with alpha, a display background, a default font, line width and reference scale, plus
 * the int codes FLAT, RAISED, SUNKEN and WORLD, DEVICE.
 */
package gis.gisterm.gcore;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;

public interface GraphicsConstants {
	public static final Color DEFAULT_SELECTION_COLOR = new Color(255, 255, 0, 200);
	public static final Color DEFAULT_SYMBOL_BACKGROUND_COLOR = new Color(255, 255, 255, 0);
	public static final Color DEFAULT_DISPLAY_BACKGROUND_COLOR = Color.WHITE;
	/**
	 * A null transform means identity, and the two flags turn on antialiasing and fractional
	 * metrics for text measured with this context.
	 */
	public static final FontRenderContext DEFAULT_FONT_RENDER_CONTEXT = new FontRenderContext(null,true,true);
	public static final double DEFAULT_REFERENCE_SCALE = 1200000.0;
	public static final Color DEFAULT_HIGHLIGHT_COLOR = new Color(255, 255, 255, 150);
	public static final Font DEFAULT_FONT = new Font("SansSerif", Font.PLAIN, 11);
	public static final int DEFAULT_LINE_WIDTH = 1;

	public static final int FLAT = 0;
	public static final int RAISED = 1;
	public static final int SUNKEN = 2;

	public static final int WORLD = 0;
	public static final int DEVICE = 1;

}
