package net.gallanix.commons.swing.fontchooser.util;

import java.awt.font.FontRenderContext;

/**
 * Holds only constants and cannot be instantiated.
 */
public class FontUtilities {

  /** Identity transform, anti-aliased, fractional metrics: for measuring text outside painting. */
  public static final FontRenderContext DEFAULT_FONT_RENDER_CONTEXT = new FontRenderContext(null, true, true);

  private FontUtilities() {
    // static only
  }
}
