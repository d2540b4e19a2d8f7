/*
 * Records a component's parent container so its containment can be restored later. applyTo re-adds
 * the component to the recorded container; if there was none, it removes the component from its
 * current parent.
 */
package de.gallanix.lib.image;

import java.awt.Component;
import java.awt.Container;

public class ComponentContainmentDescription {

  private final Container container;

  public ComponentContainmentDescription(Container container) {
    this.container = container;
  }

  public static ComponentContainmentDescription createFor(Component component) {
    return new ComponentContainmentDescription(component.getParent());
  }

  public void applyTo(Component component) {
    if (container != null) {
      container.add(component);
    }
    else {
      component.getParent().remove(component);
    }
  }
}
