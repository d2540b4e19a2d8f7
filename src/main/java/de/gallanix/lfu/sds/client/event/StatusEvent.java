package de.gallanix.lfu.sds.client.event;

import java.util.EventObject;

/** Carries a status text, for example the progress of a running query. */
public class StatusEvent extends EventObject {

  private final String status;

  /**
   * The status text is stored as given; null is not rejected.
   */
  public StatusEvent(Object source, String status) {
    super(source);
    this.status = status;
  }

  public String getStatus() {
    return status;
  }
}
