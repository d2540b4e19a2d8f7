package de.gallanix.lib.gui;

import java.util.EventListener;

/**
 * Is told when something is to be shown.
 */
public interface ShowListener extends EventListener {

  /**
   * Called with the event for whatever is to be shown.
   */
  void processShowEvent(ShowEvent e);
}
