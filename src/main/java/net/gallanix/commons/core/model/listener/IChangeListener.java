package net.gallanix.commons.core.model.listener;

import java.util.EventListener;

/** Told when the state of the observed object changed. */
public interface IChangeListener extends EventListener {

  /**
   * Carries no event object; read the new state from the observed object.
   */
  void stateChanged();
}
