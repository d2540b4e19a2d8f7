package de.gallanix.lfu.sds.client.event;

import java.util.EventObject;

/** Sent when a filter query of a filter table condition starts or ends. */
public class FilterTableConditionModelEvent extends EventObject {

  /**
   * The source type is not fixed, so listeners must check it before casting.
   */
  public FilterTableConditionModelEvent(Object source) {
    super(source);
  }
}
