/*
 * Supplies the grouped properties a node reports as additional properties.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.pro.navigator.node.GroupedProperty;

public interface INodePropertiesFactory {

  public GroupedProperty[] createNodeProperties();
}
