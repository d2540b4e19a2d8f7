package de.gallanix.cadenza.pro.view.navigator.reload;

import java.awt.Component;

/**
 * Navigator node that can read its content again from its source.
 */
public interface IReloadable {

  /**
   * Reads the node's content again; parentComponent serves as the owner.
   */
  public void reload(Component parentComponent);
}
