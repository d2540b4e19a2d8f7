package de.gallanix.cadenza.diag.dialog;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;

import net.gallanix.commons.swing.util.GuiUtilities;

public class DialogUtil {

  /**
   * Returns x that centers the given component horizontally on the screen.
   * 
   * @param component component to center
   * @return x-position
   */
  public static int getScreenCenteredX(Component component) {
    // Centering uses the whole default screen size, so on a multi-monitor setup the result follows
    // that one reported size, not a single monitor.
    int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    int xLocation = (screenWidth - component.getWidth()) / 2;

    // Clamped at 0 so a component wider than the screen keeps its left edge visible, e.g. screen
    // 1024, component 1200 gives -88, returned as 0.
    return Math.max(0, xLocation);
  }

  /**
   * Returns y that centers the given component vertically on the screen.
   * 
   * @param component component to center
   * @return y-position
   */
  public static int getScreenCenteredY(Component component) {
    int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    int yLocation = (screenHeight - component.getHeight()) / 2;

    return Math.max(0, yLocation);
  }

  /**
   * Returns correct x-position for the specified component. If the underlying parent window is
   * available, the returned x is positioned so that this dialog is horizontally centered to the
   * underlying window. If the parent window is not available the component is centered on the
   * screen.
   * 
   * @param component component to place
   * @param centering component for that has to be centered with respect to
   * @return computed x-position
   */
  public static int getXPosition(Component component, Component centering) {

    // The parent window is looked up from the centering component, not from the component being
    // placed.
    Window parentWindow = GuiUtilities.getWindowForComponent(centering);

    if (parentWindow == null) {
      return getScreenCenteredX(component);
    }

    int componentX = (int) parentWindow.getLocation().getX();
    int widthDelta = parentWindow.getWidth() - component.getWidth();
    // Example: window at x=100, width 800, component width 300 gives 250 + 100 = 350.
    int xLocation = widthDelta / 2 + componentX;

    // A parent near the left screen edge with a wider component would give a negative x; the clamp
    // keeps it at 0.
    return Math.max(0, xLocation);
  }

  /**
   * Returns correct y-position for the specified component. If the underlying parent window is
   * available, the returned y is positioned so that this dialog is vertically centered to the
   * underlying window. If the parent window is not available the component is centered on the
   * screen.
   * 
   * @param component component to place
   * @param centering component for that has to be centered with respect to
   * @return computed y-position
   */
  public static int getYPosition(Component component, Component centering) {
    Window parentWindow = GuiUtilities.getWindowForComponent(centering);

    if (parentWindow == null) {
      return getScreenCenteredY(component);
    }

    int componentY = (int) parentWindow.getLocation().getY();
    int heightDelta = parentWindow.getHeight() - component.getHeight();
    int yLocation = heightDelta / 2 + componentY;

    // Same clamp as for x, so the title bar stays reachable at the top.
    return Math.max(0, yLocation);
  }
}
