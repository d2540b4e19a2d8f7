package de.gallanix.cadenza.core.initialization;

import net.gallanix.commons.core.model.IChangeableModel;

/**
 * Initialization state that notifies change listeners, so observers can wait for it to become
 * true.
 */
public interface IInitializable extends IChangeableModel {

  /**
   * Returns if the object has been fully initialized, which means it is in a
   * state where it can be used.
   */
  public boolean isInitialized();

}
