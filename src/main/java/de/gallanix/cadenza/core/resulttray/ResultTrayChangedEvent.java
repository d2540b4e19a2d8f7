/*
 * Change event carrying only its source object, passed to IResultTrayChangeListener callbacks.
 */
package de.gallanix.cadenza.core.resulttray;

import java.util.EventObject;

public class ResultTrayChangedEvent extends EventObject {

  public ResultTrayChangedEvent(Object source) {
    super(source);
  }
}
