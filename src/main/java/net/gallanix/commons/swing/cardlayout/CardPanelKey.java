package net.gallanix.commons.swing.cardlayout;

import net.gallanix.commons.core.util.Ensure;

/** Names a sub panel of a {@link CardPanel}. */
public class CardPanelKey {

  private final String name;

  /**
   * Different key objects with equal names select the same card, because CardPanel uses only the
   * name.
   */
  public CardPanelKey(String name) {
    Ensure.ensureArgumentNotNull(name);
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
