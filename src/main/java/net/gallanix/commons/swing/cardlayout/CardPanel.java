/*
 * Wraps a panel that uses a CardLayout, filing each sub panel under its key's name and showing one
 * at a time by that name.
 */
package net.gallanix.commons.swing.cardlayout;

import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;

/** Shows one of its sub panels at a time. */
public class CardPanel {

  private final CardLayout layout = new CardLayout();
  private final JPanel content = new JPanel(layout);

  public void add(JComponent subPanel, CardPanelKey key) {
    Ensure.ensureArgumentNotNull(subPanel);
    content.add(subPanel, key.getName());
  }

  public void setSelectedSubPanel(CardPanelKey key) {
    // Keys are matched by name only, so two keys with equal names select the same card.
    layout.show(content, key.getName());
  }

  public JComponent getContent() {
    return content;
  }
}
