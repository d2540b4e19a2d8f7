/*
 * Combines the initializable contract with the platform-extension contract into a single type.
 */
package de.gallanix.cadenza.core.initialization;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

public interface IInitializableExtension
    extends
    IInitializable,
    IPlatformExtension {
}
