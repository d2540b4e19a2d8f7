/*
 * Event carrying the connection spec that changed, together with the object that raised it.
 */
package de.gallanix.lib.server.db;

import java.util.EventObject;

public class ConnectionChangeEvent extends EventObject {

  private final ConnectionSpec conSpec;

  public ConnectionChangeEvent(Object source, ConnectionSpec conSpec) {
    super(source);
    this.conSpec = conSpec;
  }

  public ConnectionSpec getConnectionSpec() {
    return conSpec;
  }
}
