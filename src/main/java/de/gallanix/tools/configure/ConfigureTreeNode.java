package de.gallanix.tools.configure;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Knoten des Kategorienbaums; der Name ist zugleich ein Teil des Pfades der Properties-Karte.
 */
public class ConfigureTreeNode extends DefaultMutableTreeNode {

  /**
   * treePath joins these names with dots to build the property path.
   */
  private final String name;

  public ConfigureTreeNode(String name) {
    super(name);
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
