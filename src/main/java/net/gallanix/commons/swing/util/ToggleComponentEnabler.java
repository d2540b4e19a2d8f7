/*
 * Ties the enabled state of components, and of decorations such as labels, to a toggle button. An
 * item listener enables both arrays when the button turns selected and disables them when it turns
 * deselected.
 */
package net.gallanix.commons.swing.util;

import java.awt.event.ItemEvent;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

/** Keeps components enabled exactly while a toggle button is selected. */
public class ToggleComponentEnabler {

  public static void connect(AbstractButton button, JComponent... components) {
    // An empty decorations array lets both entry points share one path.
    connectWithDecorations(button, components, new JComponent[0]);
  }

  /** Like connect; the decorations (labels, ...) follow the button too. */
  public static void connectWithDecorations(
      final AbstractButton button,
      final JComponent[] components,
      final JComponent[] decorations) {
    Ensure.ensureArgumentNotNull(button);
    Ensure.ensureArgumentArrayContentsNotNull(components);
    Ensure.ensureArgumentArrayContentsNotNull(decorations);
    button.addItemListener(e -> update(e.getStateChange() == ItemEvent.SELECTED, components, decorations));
    // Applies the button's current state right away; otherwise the components would keep their old
    // state until the first toggle.
    update(button.isSelected(), components, decorations);
  }

  private static void update(boolean enabled, JComponent[] components, JComponent[] decorations) {
    for (JComponent component : components) {
      component.setEnabled(enabled);
    }
    for (JComponent decoration : decorations) {
      decoration.setEnabled(enabled);
    }
  }
}
