package de.gallanix.lib.server.application;

import de.gallanix.lib.server.application.entity.Entity;
import de.gallanix.lib.server.application.query.EntityQuery;
import de.gallanix.lib.server.db.IDatabaseReader;

import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * The purpose of this interface is to provide all methods to get data from an
 * implementation specific 'Application Data store' to clients.
 * 
 */
public interface EntityReader extends IDatabaseReader {
  
  /**
   * @return Returns the unique (retrurned) server ID
   * @throws RemoteException if a RMI error occures
   */
  public String getServerID() 
                   throws RemoteException;
  
  /**
   * Conveniance method to get a Enitity for a specified query .
   *
   * @param entQuery The reading <code>EntityQuery</code>
   * @return Resulting <code>Entity</code> in implementaion specific representation.
   * @throws java.rmi.RemoteException if a RMI error occures
   * @throws java.sql.SQLException if a database error occurs
   */
   public Entity readEntity( EntityQuery entQuery ) 
                 throws RemoteException, SQLException;
}
