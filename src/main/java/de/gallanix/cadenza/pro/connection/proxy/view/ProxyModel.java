/*
 * Observable holder for a proxy host and port, shared by the view and the dialog page. Each setter
 * builds its change event from the old value before assigning the new one and then fires it, so
 * listeners receive both values. A new model starts with a null host and port 0.
 */
package de.gallanix.cadenza.pro.connection.proxy.view;

import de.gallanix.lib.model.AbstractPropertyModel;

import java.beans.PropertyChangeEvent;

/**
 * View model for a {@link de.gallanix.cadenza.core.properties.IProxy}
 */
public class ProxyModel extends AbstractPropertyModel {
  
  public static final String PROPERTY_PORT = "Port"; //$NON-NLS-1$
  public static final String PROPERTY_HOST = "Host"; //$NON-NLS-1$

  private String host;
  private int port;

  public void setPort(int port) {
    PropertyChangeEvent changeEvent = createEvent(PROPERTY_PORT, this.port, port);
    this.port = port;
    firePropertyChangeEvent(changeEvent);
  }

  public void setHost(String host) {
    PropertyChangeEvent changeEvent = createEvent(PROPERTY_HOST, this.host, host);
    this.host = host;
    firePropertyChangeEvent(changeEvent);
    
  }

  public int getPort() {
    return port;
  }

  public String getHost() {
    return host;
  }

  public String toString() {
    return "Proxy[" + getHost() + "," + getPort() + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
}
