package de.gallanix.lfu.sds.client.event;

import java.util.EventObject;

/** Sent when the bounding box of a bounding box condition changes. */
public class BBModelEvent extends EventObject {

  /**
   * The source is the BBModel whose box changed.
   */
  public BBModelEvent(Object source) {
    super(source);
  }
}
