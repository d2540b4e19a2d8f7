package de.gallanix.lib.server.application;

import de.gallanix.lib.server.application.statistics.QueryStatisticsRegistry;

import java.rmi.RemoteException;

/**
 * The purpose of this interface is to provide a public interface of a data
 * retreaval server (or application layer server), which serves specific client
 * applications or classes of client applications.
 * 
 */
public interface ApplicationServer extends EntityReader, EntityWriter, DBTableBuilder,
    QueryStatisticsRegistry {

  /**
   * @return The Server version String. Never <CODE>Null</CODE>.
   */
  public String getVersionString() throws RemoteException;
}
