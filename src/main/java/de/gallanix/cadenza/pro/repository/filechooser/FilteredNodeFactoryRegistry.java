/*
 * Registry that hides every item type except the given visible types and repository folders. For a
 * supported type it wraps the original registry's factory in CentralRepositoryFilterNodeFactory,
 * so those nodes are further limited to the named, non-local repository. Any other type gets
 * NullNavigationItemNodeFactory.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.pro.navigator.DelegatingNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.INavigatorItemNodeFactory;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.NullNavigationItemNodeFactory;

import java.util.HashSet;
import java.util.Set;

import net.gallanix.commons.core.util.Ensure;

public class FilteredNodeFactoryRegistry extends DelegatingNodeFactoryRegistry {

  private final Set<String> supportedNodeTypes = new HashSet<String>();
  private final String repositoryName;

  public FilteredNodeFactoryRegistry(
      INavigatorNodeFactoryRegistry originalRegistry,
      String[] visibleTypes,
      String repositoryName) {
    super(originalRegistry);

    Ensure.ensureArgumentNotNull(visibleTypes);
    Ensure.ensureArgumentArrayContentsNotNull(visibleTypes);

    this.repositoryName = repositoryName;

    Ensure.ensureArgumentNotNull(visibleTypes);

    for (String element : visibleTypes) {
      supportedNodeTypes.add(element);
    }
    // Folders are always supported, so the items inside them can still be reached in the tree;
    // folders are limited by the same repository filter.
    supportedNodeTypes.add("RepositoryFolder");

  }

  @Override
  public INavigatorItemNodeFactory getItemNodeFactory(String type) {
    if (supportedNodeTypes.contains(type)) {
      // A new wrapper is built on each lookup, and nothing is cached.
      return new CentralRepositoryFilterNodeFactory(getOriginalRegistry().getItemNodeFactory(type), repositoryName);
    }
    else {
      return NullNavigationItemNodeFactory.INSTANCE;
    }
  }

}
