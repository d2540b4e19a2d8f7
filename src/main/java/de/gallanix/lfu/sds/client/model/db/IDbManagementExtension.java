package de.gallanix.lfu.sds.client.model.db;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lib.server.db.IDbManagement;

/** Gives the database management, local or on the server. */
public interface IDbManagementExtension extends IPlatformExtension {

  /**
   * True asks for the server's database management, false for the local one.
   */
  public IDbManagement getDbManagement(boolean remote);
}
