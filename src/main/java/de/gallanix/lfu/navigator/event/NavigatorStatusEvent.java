/*
 * Event that carries a status message from a NavigatorModel; the model creates one for each
 * fireStatusChanged call.
 */
package de.gallanix.lfu.navigator.event;

import de.gallanix.lfu.navigator.model.NavigatorModel;

import java.util.EventObject;

public class NavigatorStatusEvent extends EventObject {

  private final String msg;

  public NavigatorStatusEvent(NavigatorModel source, String msg) {
    super(source);
    this.msg = msg;
  }

  public String getMessage() {
    return msg;
  }
}
