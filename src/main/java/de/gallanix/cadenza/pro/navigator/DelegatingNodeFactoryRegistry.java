/*
 * Forwards every registration and every lookup unchanged to a wrapped
 * INavigatorNodeFactoryRegistry. Subclasses can override single methods and reach the wrapped
 * registry through getOriginalRegistry. Duplicate checks and fallbacks are left entirely to the
 * wrapped registry.
 */
package de.gallanix.cadenza.pro.navigator;

import net.gallanix.commons.core.util.Ensure;

public class DelegatingNodeFactoryRegistry implements INavigatorNodeFactoryRegistry {
  private final INavigatorNodeFactoryRegistry originalRegistry;

  public DelegatingNodeFactoryRegistry(INavigatorNodeFactoryRegistry originalRegistry) {
    // Rejecting null here means no forwarding call can fail later on a missing target.
    Ensure.ensureArgumentNotNull(originalRegistry);
    this.originalRegistry = originalRegistry;
  }

  @Override
  public void addFolderNodeFactory(String type, INavigatorFolderNodeFactory nodeFactory) {
    getOriginalRegistry().addFolderNodeFactory(type, nodeFactory);
  }

  @Override
  public void addItemNodeFactory(String type, INavigatorItemNodeFactory nodeFactory) {
    getOriginalRegistry().addItemNodeFactory(type, nodeFactory);
  }

  @Override
  public void addRootNodeFactory(String type, INavigatorRootNodeFactory rootNodeFactory) {
    getOriginalRegistry().addRootNodeFactory(type, rootNodeFactory);
  }

  @Override
  public INavigatorFolderNodeFactory getFolderNodeFactory(String type) {
    return getOriginalRegistry().getFolderNodeFactory(type);
  }

  @Override
  public INavigatorItemNodeFactory getItemNodeFactory(String type) {
    return getOriginalRegistry().getItemNodeFactory(type);
  }

  /**
   * Final, so subclasses cannot swap the wrapped registry behind the forwarding methods.
   */
  protected final INavigatorNodeFactoryRegistry getOriginalRegistry() {
    return originalRegistry;
  }

  @Override
  public INavigatorRootNodeFactory getRootNodeFactory(String type) {
    return getOriginalRegistry().getRootNodeFactory(type);
  }
}
