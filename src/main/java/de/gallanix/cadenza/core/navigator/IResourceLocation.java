/*
 * Strategy that turns a repository item key and its navigator object type into a resource URL.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.net.URL;

public interface IResourceLocation {
  public URL createResourceUrl(
      IRepositoryItemKey key,
      NavigatorObjectType objectType,
      IResourceLocationContext context);
}
