/*
 * Shortens a string so that its pixel width under the given font metrics fits a budget, replacing
 * the cut tail with an ellipsis. When even the ellipsis is too wide, it returns only as many dots
 * as fit.
 */
package de.gallanix.smartgraphics.view.graphics.text;

import java.awt.FontMetrics;

import net.gallanix.commons.core.util.StringUtilities;

public class TextClipper {

  private static final String DOTS = "..."; //$NON-NLS-1$

  public String clip(FontMetrics fontMetrics, String text, int availableDots) {
    int textLength = fontMetrics.stringWidth(text);
    if (textLength <= availableDots) {
      return text;
    }
    if (fontMetrics.stringWidth(DOTS) >= availableDots) {
      return getFittingDots(fontMetrics, availableDots);
    }
    // Drops one character at a time and re-measures with the ellipsis appended. The loop ends
    // because an empty text plus dots already fits, as checked just above.
    while (textLength > availableDots) {
      text = text.substring(0, text.length() - 1);
      textLength = fontMetrics.stringWidth(text + DOTS);
    }
    if (text.length() == 0) {
      return getFittingDots(fontMetrics, availableDots);
    }
    return text + DOTS;
  }

  private String getFittingDots(FontMetrics fontMetrics, int availableDots) {
    String text = DOTS;
    int textLength = fontMetrics.stringWidth(text);
    while (textLength > availableDots && !StringUtilities.isNullOrEmpty(text)) {
      text = text.substring(0, text.length() - 1);
      textLength = fontMetrics.stringWidth(text);
    }
    return text;
  }
}
