package de.gallanix.cadenza.core.extensions;

import de.gallanix.lib.collection.CollectionUtilities;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.gallanix.commons.core.util.Ensure;

/**
 * The extension registry is comparable to the eclipse extension point mechanism
 * without using the platform.
 * <p>
 * Thus the implemented interfaces are also named after the eclipse concepts.
 *
 * @param <X> the generic of the specific extension implementations that will be registered
 */
@Deprecated
public class ExtensionRegistry<X extends IExtension>
    implements
      IExtensionProvider<X>,
      IExtensionRegistry<X> {

  /**
   * Keys are extension types; a key is present once anything was added or set for it, even if the
   * set value is null.
   */
  private final Map<Class<? extends X>, Collection<? extends X>> extensions = new HashMap<Class<? extends X>, Collection<? extends X>>();
  /**
   * Types that were ever read; after a read, registering more for that type fails, so every
   * registration must happen before the first lookup.
   */
  private final Set<Class<? extends X>> fetchedExtensions = new HashSet<Class<? extends X>>();

  @Override
  public <T extends X> void addExtension(final Class<T> idClass, final T extension) {
    Ensure.ensureArgumentNotNull(idClass);
    ensureNotYetFetched(idClass);
    final Collection<T> collection = getCollection(idClass);
    collection.add(extension);
  }

  @Override
  public <T extends X> void setExtension(Class<T> idClass, T extension) {
    Ensure.ensureArgumentNotNull(idClass);
    ensureNotYetFetched(idClass);
    // Replaces any earlier collection for this type, including ones built by addExtension.
    extensions.put(idClass, CollectionUtilities.asCollection(extension));
  }

  private void ensureNotYetFetched(final Class<? extends IExtension> idClass) {
    Ensure.ensureFalse(
        "extension " + idClass.getName() + " has already been fetched.",
        fetchedExtensions.contains(idClass));
  }

  @SuppressWarnings("unchecked")
  private <T extends X> Collection<T> getCollection(final Class<T> idClass) {
    Collection<T> collection = (Collection<T>) extensions.get(idClass);
    if (collection == null) {
      collection = new ArrayList<T>();
      extensions.put(idClass, collection);
    }
    return collection;
  }

  @Override
  public <T extends X> T getExtension(final Class<T> expectedClass) {
    Ensure.ensureArgumentNotNull(expectedClass);
    // Marked as fetched even when nothing is registered, which blocks later registration of this
    // type.
    fetchedExtensions.add(expectedClass);
    final Collection<T> collection = (Collection<T>) extensions.get(expectedClass);
    if (collection == null || collection.isEmpty()) {
      return null;
    }
    // With several added extensions, the first one added is returned.
    return collection.iterator().next();
  }

  @Override
  public <T extends X> T[] getExtensions(final Class<T> expectedClass) {
    Ensure.ensureArgumentNotNull(expectedClass);
    fetchedExtensions.add(expectedClass);
    final Collection<T> collection = (Collection<T>) extensions.get(expectedClass);
    if (collection == null) {
      return (T[]) Array.newInstance(expectedClass, 0);
    }
    // Checks each element against expectedClass before it is copied into the typed array.
    CollectionUtilities.ensureElementImplementations(collection, expectedClass);
    return collection.toArray((T[]) Array.newInstance(expectedClass, collection.size()));
  }

  /**
   * Check if an extension implementation of the specified type is available.
   *
   * @param expectedClass the type of extension to test for.
   * @return
   * <tt>true</tt> if an extension implementation is available, <tt>false</tt> else.
   */
  @Override
  public <T extends X> boolean isExtensionAvailable(Class<T> expectedClass) {
    Ensure.ensureArgumentNotNull(expectedClass);
    // Presence of the key decides, so an empty collection still counts as available, and
    // getRequiredExtension may then return null.
    return extensions.containsKey(expectedClass);
  }

  /**
   * Get an extension implementation of the specified type. Abort with an exception if no
   * such implementation is available.
   *
   * @param expectedClass the type of extension expected.
   * @return an extension implementation of the expected type.
   */
  @Override
  public <T extends X> T getRequiredExtension(Class<T> expectedClass) {
    Ensure.ensureArgumentNotNull(expectedClass);
    Ensure.ensureTrue(
        "no extension registered: " + expectedClass.getName(),
        isExtensionAvailable(expectedClass));
    return getExtension(expectedClass);
  }
}
