/*
 * Combines the platform extension contract with an item description filter, adding no methods of
 * its own.
 */
package de.gallanix.cadenza.core.repository.extensions;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.repository.walk.IItemDescriptionFilter;

public interface IRepositoryItemFilterExtension extends IPlatformExtension, IItemDescriptionFilter {
  // no methods
}
