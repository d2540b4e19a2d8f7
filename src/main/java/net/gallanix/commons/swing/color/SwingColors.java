/*
 * Reads named colours from the UIManager defaults of the current look and feel, falling back to a
 * fixed colour when a key yields none. Every getter looks the colour up again on each call, so
 * later calls see a change of look and feel.
 */
package net.gallanix.commons.swing.color;

import java.awt.Color;

import javax.swing.UIManager;

/** Colours of the current look and feel, with plain defaults where it has none. */
public class SwingColors {

  private SwingColors() {
    // static only
  }

  /**
   * A null from UIManager means the key has no Color value, and the fallback is returned instead.
   */
  private static Color get(String key, Color fallback) {
    Color color = UIManager.getColor(key);
    return color == null ? fallback : color;
  }

  public static Color getPanelBackgroundColor() {
    return get("Panel.background", Color.LIGHT_GRAY); //$NON-NLS-1$
  }

  public static Color getTableHeaderBackgroundColor() {
    return get("TableHeader.background", Color.LIGHT_GRAY); //$NON-NLS-1$
  }

  public static Color getTableHeaderForegroundColor() {
    return get("TableHeader.foreground", Color.BLACK); //$NON-NLS-1$
  }

  public static Color getTableSelectionBackgroundColor() {
    return get("Table.selectionBackground", new Color(184, 207, 229)); //$NON-NLS-1$
  }

  public static Color getTextAreaBackgroundColor() {
    return get("TextArea.background", Color.WHITE); //$NON-NLS-1$
  }

  public static Color getTextAreaForegroundColor() {
    return get("TextArea.foreground", Color.BLACK); //$NON-NLS-1$
  }

  public static Color getTextAreaSelectionForegroundColor() {
    return get("TextArea.selectionForeground", Color.BLACK); //$NON-NLS-1$
  }

  /**
   * Fixed blue; it is not read from the look and feel.
   */
  public static Color getHyperlinkColor() {
    return Color.BLUE;
  }
}
