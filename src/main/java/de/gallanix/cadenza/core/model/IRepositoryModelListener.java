/*
 * Receives notifications after the repository or the raw navigator trees are reloaded.
 */
package de.gallanix.cadenza.core.model;

public interface IRepositoryModelListener {

  public void repositoryReloaded();

  public void rawNavigatorTreesReloaded();
  
}
