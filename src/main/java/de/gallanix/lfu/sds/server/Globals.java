package de.gallanix.lfu.sds.server;

import de.gallanix.cadenza.pro.usermanagement.synchronize.SynchronizeObjectData;
import de.gallanix.lib.common.model.table.filter.SubstringTableFilter;

import java.rmi.RemoteException;

/** Settings shared by the selector client: the server connection and the default table filter. */
public final class Globals {

  /** What the client asks the selector server. */
  public interface IServerFacade {
    public SynchronizeObjectData[] getAllSelectorNames() throws RemoteException;

    public String[] getAllReportNames() throws RemoteException;
  }

  /**
   * Stays null until setServerFacade is called, and getServerFacade fails until then.
   */
  private static IServerFacade serverFacade;
  /**
   * Holds a Class object, not a filter instance. The setter accepts any object, so callers must
   * keep to that form.
   */
  private static Object defaultFilter = SubstringTableFilter.class;

  private Globals() {
  }

  /** The facade of the connected server; fails if the client is not connected to a server. */
  public static IServerFacade getServerFacade() {
    if (serverFacade == null) {
      throw new IllegalStateException("Keine Verbindung zum Selektor-Server");
    }
    return serverFacade;
  }

  /**
   * Passing null returns the client to the unconnected state, and getServerFacade then fails
   * again.
   */
  public static void setServerFacade(IServerFacade facade) {
    serverFacade = facade;
  }

  /** Filter type of the condition tables' filter fields (a table filter class). */
  public static Object getDefaultFilter() {
    return defaultFilter;
  }

  public static void setDefaultFilter(Object filter) {
    defaultFilter = filter;
  }
}
