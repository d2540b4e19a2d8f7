/*
 * Event carrying only its source; both search listener callbacks receive it.
 */
package de.gallanix.cadenza.pro.navigator.event;

import java.util.EventObject;

public class SearchStartEvent extends EventObject {

  public SearchStartEvent(Object source) {
    super(source);
  }

}
