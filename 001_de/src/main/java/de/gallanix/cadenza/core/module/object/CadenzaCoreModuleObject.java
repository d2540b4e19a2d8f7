package de.gallanix.cadenza.core.module.object;

/**
 * Holds one resource resolver for the module's lifetime; callers add resolvers to it rather than
 * replacing it.
 */
public class CadenzaCoreModuleObject implements ICadenzaCoreModuleObject {

  private final CompositeStringResolver resourceResolver = new CompositeStringResolver();

  @Override
  public CompositeStringResolver getResourceResolver() {
    return resourceResolver;
  }
}
