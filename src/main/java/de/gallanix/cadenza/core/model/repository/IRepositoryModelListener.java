/*
 * Callbacks for listeners notified of repository reloads and raw navigator tree reloads.
 */
package de.gallanix.cadenza.core.model.repository;

public interface IRepositoryModelListener {

  public void repositoryReloaded();

  public void rawNavigatorTreesReloaded();

}
