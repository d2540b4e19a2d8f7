/*
 * Contract for a pluggable module: C types the configuration passed to initialize through its
 * context, and M types the module object it exposes, alongside its description, configuration file
 * and dependencies.
 */
package de.gallanix.cadenza.core.module;

import java.util.Locale;

public interface ICoreModule<C, M extends IModuleObject> {

	public IModuleDescription getModuleDescription();

	public void initialize(IInitializationContext<C> context);

	public IConfigurationFileDescription getConfigurationFileDescription();

	public void setLocale(Locale locale);

	public String[] getOptionalDependencies();

	public String[] getRequiredDependencies();

	public M getModuleObject();
}
