/*
 * Builds a resource URL from the item name alone, running it through the context's property
 * resolver and parsing the result; the object type is unused.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.net.MalformedURLException;
import java.net.URL;

public class ExternalResourceLocation implements IResourceLocation {

  @Override
  public URL createResourceUrl(final IRepositoryItemKey key,
                               final NavigatorObjectType objectType,
                               final IResourceLocationContext context) {
    try {
      return new URL(context.createPropertyResolver().resolve(key.getItemName()));
    }
    catch (final MalformedURLException e) {
      // A malformed result surfaces as a RuntimeException wrapping the MalformedURLException.
      throw new RuntimeException(e);
    }
  }
}
