/*
 * Makes the item id to metadata string lookup pluggable as a platform extension.
 */
package de.gallanix.cadenza.core.repository.filter;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

public interface IRepositoryItemFilterMapExtension extends IRepositoryItemFilterMap, IPlatformExtension {
  // no methods
}
