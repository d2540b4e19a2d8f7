/*
 * Core module that wires base services into the platform during initialize. It first adds an
 * environment-property string resolver to its own module object's resource resolver. It then
 * registers a URL item data persister, a URL raw node generator backed by a system-property
 * resolver over the same environment properties, and an "Image" navigator object type. The module
 * object is created with the instance and returned by an overridden getModuleObject, so the base
 * class field stays null.
 */
package de.gallanix.cadenza.core.module;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.environment.CheckedEnvironmentPropertiesResolver;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.module.object.CadenzaCoreModuleObject;
import de.gallanix.cadenza.core.module.object.ICadenzaCoreModuleObject;
import de.gallanix.cadenza.core.navigator.url.UrlItemDataPersister;
import de.gallanix.cadenza.core.navigator.url.UrlRawNodeGenerator;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.repository.persistence.AbstractRepositoryParser;
import de.gallanix.cadenza.core.resolve.IStringResolver;

public final class CadenzaCoreModule extends
		AbstractCoreModule<Object, ICadenzaCoreModuleObject> {

	/**
	 * The base constructor receives no module object; this field is the instance callers actually
	 * get.
	 */
	public final CadenzaCoreModuleObject moduleObject = new CadenzaCoreModuleObject();

	@Override
	public void initialize(
			IInitializationContext<Object> context) {
		// The module object's resolver is set up before any platform registration in this method.
		initializeModuleObject(context);
		ICadenzaPlatform platform = context.getPlatform();
		platform.getRepositoryItemDataPersisterRegistry().addPersister(
				new UrlItemDataPersister());
		addRawNodeGenerators(platform);
		platform.getObjectTypeRegistry().registerType(
				new NavigatorObjectType("Image", "Images"));
	}

	private void initializeModuleObject(
			IInitializationContext<Object> context) {
		IEnvironment environment = context.getPlatform().getEnvironment();
		final EnvironmentPropertyProvider propertiesProvider = environment
				.getPropertiesProvider();
		// Environment property references in strings resolved by the module object are looked up
		// through this checked resolver.
		IStringResolver environmentPropertiesResolver = new CheckedEnvironmentPropertiesResolver(
				propertiesProvider);
		moduleObject.getResourceResolver().addStringResolver(
				environmentPropertiesResolver);
	}

	private void addRawNodeGenerators(ICadenzaPlatform platform) {
		EnvironmentPropertyProvider propertiesProvider = platform
				.getEnvironment().getPropertiesProvider();
		// Separate resolver over the same properties provider, built by the repository parser's
		// factory, for URL raw nodes.
		BeanEnvironmentPropertyResolver resolver = AbstractRepositoryParser
				.createSystemPropertyResolver(propertiesProvider);
		platform.addPlatformRawNodeGenerator(new UrlRawNodeGenerator(resolver));
	}

	@Override
	public IModuleDescription getModuleDescription() {
		return new CadenzaCoreModuleDescription();
	}

	@Override
	public ICadenzaCoreModuleObject getModuleObject() {
		return moduleObject;
	}
}
