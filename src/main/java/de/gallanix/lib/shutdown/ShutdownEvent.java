/*
 * Event object for shutdown notifications, carrying only the source that raised it.
 */
package de.gallanix.lib.shutdown;

import java.util.EventObject;

public class ShutdownEvent extends EventObject {

  public ShutdownEvent(Object source) {
    super(source);
  }
}
