/*
 * Callback run when a save is performed, given a parent AWT component.
 */
package de.gallanix.cadenza.repositorymanager.save;

import java.awt.Component;

public interface IRepositoryManagerSaveProcessor {

  void savePerformed(Component parentComponent);
}
