/*
 * Initialization context that also exposes the platform typed as IProPlatform.
 */
package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.module.IInitializationContext;

public interface IProInitializationContext<C> extends IInitializationContext<C> {

  IProPlatform getProPlatform();

}
