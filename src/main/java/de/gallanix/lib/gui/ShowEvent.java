/*
 * An event carrying a source object and a single string payload.
 */
package de.gallanix.lib.gui;

import java.util.EventObject;

public class ShowEvent extends EventObject {
  private final String s;

  public ShowEvent(final Object src, final String s) {
    super(src);
    this.s = s;
  }

  public String getString() {
    return s;
  }
}
