/*
 * Exposes one accessor through which callers obtain the service manager extension.
 */
package de.gallanix.cadenza.core.service;

public interface IServiceManagerExtensionProvider {

  public IServiceManagerExtension getServiceManager();
}
