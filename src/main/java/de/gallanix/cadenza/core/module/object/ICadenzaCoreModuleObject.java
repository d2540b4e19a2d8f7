/*
 * Module object that exposes the shared composite resource resolver.
 */
package de.gallanix.cadenza.core.module.object;

import de.gallanix.cadenza.core.module.IModuleObject;

public interface ICadenzaCoreModuleObject extends IModuleObject {

  public CompositeStringResolver getResourceResolver();
}
