/*
 * Presents two extension providers as a single provider of IExtension. Single lookups go to the
 * primary provider when it reports the type available, and to the secondary otherwise.
 * getExtensions concatenates the primary results before the secondary ones, and
 * isExtensionAvailable is true if either provider reports the type. Raw Class casts bridge the
 * different type parameters X and Y.
 */
package de.gallanix.cadenza.core.extensions;

import net.gallanix.commons.core.util.ArrayUtilities;

/**
 * Combines two extension providers into one. getExtensions() returns all extensions from
 * the primary as well as the secondary provider. getExtension() and
 * getRequiredExtension() use the primary provider if it has an extension of the
 * requested type, the secondary provider otherwise.
 */
@Deprecated
public class CompositeExtensionPoints<X extends IExtension, Y extends IExtension>
    implements
      IExtensionProvider<IExtension> {

  private final IExtensionProvider<X> primaryExtensionPoints;
  private final IExtensionProvider<Y> secondaryExtensionPoints;

  public CompositeExtensionPoints(
      IExtensionProvider<X> primaryExtensionPoints,
      IExtensionProvider<Y> secondaryExtensionPoints) {
    this.primaryExtensionPoints = primaryExtensionPoints;
    this.secondaryExtensionPoints = secondaryExtensionPoints;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends IExtension> T getExtension(Class<T> expectedClass) {
    // When neither provider has the type, the secondary provider is asked, so its behaviour for a
    // missing extension decides the result.
    IExtensionProvider<IExtension> extensionPoints = getResponsibleProvider(expectedClass);
    return extensionPoints.getExtension(expectedClass);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public <T extends IExtension> T[] getExtensions(Class<T> expectedClass) {
    // The raw cast is needed because T is not known to extend X or Y. Primary extensions come
    // first in the combined array.
    T[] primaryExtensions = (T[]) primaryExtensionPoints.getExtensions((Class) expectedClass);
    T[] secondaryExtensions = (T[]) secondaryExtensionPoints.getExtensions((Class) expectedClass);
    return ArrayUtilities.concat(primaryExtensions, secondaryExtensions);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  @Override
  public <T extends IExtension> boolean isExtensionAvailable(Class<T> expectedClass) {
    return primaryExtensionPoints.isExtensionAvailable((Class) expectedClass)
        || secondaryExtensionPoints.isExtensionAvailable((Class) expectedClass);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends IExtension> T getRequiredExtension(Class<T> expectedClass) {
    IExtensionProvider<IExtension> extensionPoints = getResponsibleProvider(expectedClass);
    // If the primary provider lacks the type, the failure for a type missing from both providers
    // comes from the secondary's getRequiredExtension.
    return extensionPoints.getRequiredExtension(expectedClass);
  }

  @SuppressWarnings({ "unchecked", "rawtypes" })
  private <T extends IExtension> IExtensionProvider getResponsibleProvider(Class<T> expectedClass) {
    // Only the primary provider's availability is consulted; the secondary is chosen without
    // checking it.
    return primaryExtensionPoints.isExtensionAvailable((Class) expectedClass)
        ? primaryExtensionPoints
        : secondaryExtensionPoints;
  }
}
