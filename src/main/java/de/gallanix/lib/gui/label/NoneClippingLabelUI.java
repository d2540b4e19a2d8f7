package de.gallanix.lib.gui.label;

import java.awt.FontMetrics;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * A label UI that shows the whole text even where the label is too small, instead of cutting it
 * with "...".
 */
public class NoneClippingLabelUI extends BasicLabelUI {

  public static final NoneClippingLabelUI INSTANCE = new NoneClippingLabelUI();

  @Override
  protected String layoutCL(JLabel label, FontMetrics fontMetrics, String text, javax.swing.Icon icon,
      Rectangle viewR, Rectangle iconR, Rectangle textR) {
    // The view is widened to fit text plus icon, so the superclass finds no reason to shorten the
    // text; viewR itself is left unchanged.
    final Rectangle wideView = new Rectangle(viewR);
    final int textWidth = text == null ? 0 : fontMetrics.stringWidth(text);
    final int iconWidth = icon == null ? 0 : icon.getIconWidth() + label.getIconTextGap();
    wideView.width = Math.max(viewR.width, textWidth + iconWidth);
    final String result = super.layoutCL(label, fontMetrics, text, icon, wideView, iconR, textR);
    // Whatever the superclass computed, the full text is returned; only a null text keeps the
    // superclass result.
    return text == null ? result : text;
  }
}
