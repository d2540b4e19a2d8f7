/*
 * Event that names a navigator task by its description, which can be null, as in the model's
 * task-ended event.
 */
package de.gallanix.lfu.navigator.event;

import java.util.EventObject;

public class NavigatorTaskEvent extends EventObject {

  private final String description;

  public NavigatorTaskEvent(Object source, String desc) {
    super(source);
    description = desc;
  }

  public String getDescription() {
    return description;
  }

}
