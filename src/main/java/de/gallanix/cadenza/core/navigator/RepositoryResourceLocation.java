/*
 * Resource location that builds a repository item's URL by passing the object type and key to the
 * URL creator supplied by the context. It holds no state of its own.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.net.URL;

public class RepositoryResourceLocation implements IResourceLocation {

  @Override
  public URL createResourceUrl(IRepositoryItemKey key,
      NavigatorObjectType objectType,
      IResourceLocationContext context) {
    return context.getUrlCreator().createUrl(objectType, key);
  }
}
