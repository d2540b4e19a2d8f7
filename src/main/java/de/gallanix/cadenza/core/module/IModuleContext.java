/*
 * Looks up other modules by class, either for their typed module object or to test whether they
 * are installed.
 */
package de.gallanix.cadenza.core.module;

public interface IModuleContext {

	public <M extends IModuleObject> M getModuleObject(Class<? extends ICoreModule<?, M>> moduleClass);

	public <M extends ICoreModule<?, ?>> boolean isInstalled(Class<M> moduleClass);

}
