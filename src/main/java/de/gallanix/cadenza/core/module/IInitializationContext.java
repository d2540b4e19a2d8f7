/*
 * Context passed to initialize, giving the platform, the typed configuration and deferred
 * execution through executeLater, plus module lookups.
 */
package de.gallanix.cadenza.core.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;

public interface IInitializationContext<C> extends IModuleContext {

	public ICadenzaPlatform getPlatform();

	public C getConfiguration();

	public void executeLater(Runnable runnable);
}
