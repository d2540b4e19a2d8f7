package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.net.URL;

/**
 * Builds URLs for repository items.
 */
public interface IUrlCreator {

  /**
   * Returns the URL of a content item of the given template type.
   */
  URL createUrl(IRepositoryObjectType templateType, IRepositoryItemKey key);

  /**
   * Returns the URL of the repository that holds the item with the given key.
   */
  URL getRepositoryUrl(IRepositoryItemKey key);

}
