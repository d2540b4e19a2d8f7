package net.gallanix.commons.swing.layout.util;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/** Spacings and borders shared by the dialogs, scaled to the screen resolution. */
public class LayoutUtilities {

  private static final int BASE_DPI = 96;

  /** @return the value scaled from 96 dpi to the screen's resolution */
  public static int getDpiAdjusted(int value) {
    // A headless environment has no screen resolution to query, so values stay unscaled.
    if (GraphicsEnvironment.isHeadless()) {
      return value;
    }
    int dpi = Toolkit.getDefaultToolkit().getScreenResolution();
    // Screens at or below 96 dpi keep the value, so scaling only enlarges: 4 at 144 dpi gives 6.
    return dpi <= BASE_DPI ? value : Math.round((float) value * dpi / BASE_DPI);
  }

  /** @return the gap between components of one group */
  public static int getComponentSpacing() {
    return getDpiAdjusted(4);
  }

  /** @return the gap between groups of components */
  public static int getComponentGroupsSpacing() {
    return getDpiAdjusted(8);
  }

  /** @return the empty border around the content of a dialog */
  public static Border getDefaultEmptyBorder() {
    int gap = getComponentGroupsSpacing();
    return BorderFactory.createEmptyBorder(gap, gap, gap, gap);
  }

  public static BorderLayout createDefaultBorderLayout() {
    return new BorderLayout(getComponentSpacing(), getComponentSpacing());
  }
}
