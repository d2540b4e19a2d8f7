/*
 * Adds one highlights link action to the menu it is given, using the platform's extension
 * provider. A new action is created on every addTo call.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.pro.module.menu.IMenuEntry;

import javax.swing.JMenu;

public class HighlightsMenuEntry implements IMenuEntry {

  private final ICadenzaPlatform platform;

  public HighlightsMenuEntry(ICadenzaPlatform platform) {
    this.platform = platform;
  }

  @Override
  public void addTo(JMenu menu) {
    menu.add(new GoToCadenzaHighlightsAction(platform.getExtensionProvider()));
  }
}
