/*
 * Module object that owns the node info factory registry. The registry is created with the object
 * and never replaced, so every caller that obtains it shares the same registrations.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.cadenza.core.module.IModuleObject;

public class NavigatorProModuleObject implements IModuleObject {

  private final NavigatorNodeInfoFactoryRegistry nodeInfoFactoryRegistry = new NavigatorNodeInfoFactoryRegistry();

  public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
    return nodeInfoFactoryRegistry;
  }

}
