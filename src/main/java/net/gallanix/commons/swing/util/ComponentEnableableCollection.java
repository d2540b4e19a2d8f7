package net.gallanix.commons.swing.util;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;

/** Components and containers that are enabled and disabled together. */
public class ComponentEnableableCollection {

  private final List<Component> components = new ArrayList<Component>();
  private final List<JComponent> containers = new ArrayList<JComponent>();

  public void addComponent(Component component) {
    Ensure.ensureArgumentNotNull(component);
    components.add(component);
  }

  /** The container is enabled and disabled with everything in it. */
  public void addContainer(JComponent container) {
    Ensure.ensureArgumentNotNull(container);
    // Nothing prevents adding the same container twice; it is then simply toggled twice.
    containers.add(container);
  }

  /**
   * No earlier state is remembered. Enabling turns on every registered component, including ones
   * that were disabled before they were added.
   */
  public void setEnabled(boolean enabled) {
    for (Component component : components) {
      component.setEnabled(enabled);
    }
    for (JComponent container : containers) {
      GuiUtilities.setContainerEnabled(container, enabled);
    }
  }
}
