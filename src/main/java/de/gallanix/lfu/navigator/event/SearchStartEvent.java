package de.gallanix.lfu.navigator.event;

import java.util.EventObject;

/**
 * Event sent when a search starts.
 * 
 */
public class SearchStartEvent extends EventObject {

  /**
   * Constructor.
   * 
   * @param source
   *          The source.
   */
  public SearchStartEvent(Object source) {
    // Only the source is carried; no search details.
    super(source);
  }
}
