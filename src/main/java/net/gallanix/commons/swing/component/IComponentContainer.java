package net.gallanix.commons.swing.component;

import javax.swing.JComponent;

/** Something that shows itself in a component. */
public interface IComponentContainer {

  /**
   * Callers add the returned component to their own layouts.
   */
  JComponent getContent();
}
