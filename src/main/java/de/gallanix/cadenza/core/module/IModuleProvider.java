/*
 * Adds retrieval of module instances by class to module lookup; the name-based variants are
 * deprecated.
 */
package de.gallanix.cadenza.core.module;

public interface IModuleProvider extends IModuleContext {

	public <T extends ICoreModule<?, ?>> T getModule(Class<T> clazz);

	@Deprecated
	public boolean isInstalled(String moduleName);

	@Deprecated
	public ICoreModule<?, ?> getModule(String moduleName);

}
