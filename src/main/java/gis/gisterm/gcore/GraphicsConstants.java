/*
 * Shared rendering defaults and integer codes: a font render context, colours, a font, a reference
 * scale and a line width, plus code groups for border styles, positions and the world or device
 * coordinate space.
 */
package gis.gisterm.gcore;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;

public interface GraphicsConstants {

  /**
   * A null transform means identity; antialiasing and fractional metrics are both on.
   */
  public static final FontRenderContext DEFAULT_FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

  /**
   * White with alpha 150 of 255, so it is partly transparent.
   */
  public static final Color DEFAULT_HIGHLIGHT_COLOR = new Color(255, 255, 255, 150);
  /**
   * Alpha 0 makes this white fully transparent.
   */
  public static final Color DEFAULT_BACKGROUND_COLOR = new Color(255, 255, 255, 0);
  public static final Font DEFAULT_FONT = new Font("SansSerif", Font.PLAIN, 11);

  /**
   * Equals 1,200,000.
   */
  public static final double DEFAULT_REFERENCE_SCALE = 1000.0 * 1000.0 * 1.2;

  public static final int DEFAULT_LINE_WIDTH = 1;

  public static final int FLAT = 0;
  public static final int RAISED = 1;
  public static final int SUNKEN = 2;

  public static final int N = 0;
  public static final int E = 1;
  public static final int S = 2;
  public static final int W = 3;
  public static final int C = 4;
  public static final int NE = 5;
  public static final int NW = 6;
  public static final int SE = 7;
  public static final int SW = 8;

  public static final int WORLD = 0;
  public static final int DEVICE = 1;

}
