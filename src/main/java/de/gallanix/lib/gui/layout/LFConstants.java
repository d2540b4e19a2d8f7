package de.gallanix.lib.gui.layout;

import javax.swing.border.EmptyBorder;

@Deprecated
public interface LFConstants {

  int LEFT_WINDOW_SPACING = 12;

  int RIGHT_WINDOW_SPACING = 11;

  int TOP_WINDOW_SPACING = 12;

  int BOTTOM_WINDOW_SPACING = 11;

  /**
   * Unlike the unscaled spacing constants above, each side of this border is DPI-adjusted from 12
   * pixels.
   */
  EmptyBorder WINDOW_BORDER = new EmptyBorder(
      LayoutUtilities.getDpiAdjusted(12),
      LayoutUtilities.getDpiAdjusted(12),
      LayoutUtilities.getDpiAdjusted(12),
      LayoutUtilities.getDpiAdjusted(12));

  @Deprecated
  int COMPONENT_SPACING = LayoutUtilities.getComponentSpacing();

  int COMMAND_BUTTON_SPACING = 5;

  int COMMAND_BUTTON_V_SPACING = 17;

  int RADIOBUTTON_SPACING = 5;

  int TOOLBAR_BUTTON_SPACING = 2;

}
