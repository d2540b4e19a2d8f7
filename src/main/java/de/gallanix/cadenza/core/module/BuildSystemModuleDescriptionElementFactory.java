/*
 * Turns a class name into a "module" XML element describing a core module, or returns null when
 * the class is not an instantiable module. The class is loaded and created through its public
 * no-argument constructor. The new instance is then asked for its description, its configuration
 * file requirement and its dependency lists. Each of these is written as an attribute, a text
 * element or a nested list. Only the constructor runs; initialize is never called.
 */
package de.gallanix.cadenza.core.module;

import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * A factory to create a module description {@link Element} from a given
 * {@link Class} name.
 */

public class BuildSystemModuleDescriptionElementFactory {

	private static final String ATTRIB_CLASS_NAME = "className";

	private static final String ATTRIB_SUPPORT_MODULE_ONLY = "supportModuleOnly";

	private static final String TAG_CONFIGURATION_FILE = "configurationFile";

	private static final String TAG_CUSTOMER = "customer";

	private static final String TAG_DESCRIPTION = "description";

	private static final String TAG_MODULE = "module";

	private static final String TAG_MODULE_CLASS_NAME = "moduleClassName";

	private static final String TAG_OPTIONAL_DEPENDENCIES = "optionalDependencies";

	private static final String TAG_REQUIRED_DEPENDENCIES = "requiredDependencies";

	private static final String TAG_SHORT_NAME = "shortName";

	private static final String VALUE_NONE = "none";

	private static final String VALUE_OPTIONAL = "optional";

	private static final String VALUE_REQUIRED = "required";

	/**
	 * For a module using the AbstractCoreModule defaults, the result holds the className and
	 * supportModuleOnly attributes, shortName, customer and description texts, configurationFile
	 * "none", and empty requiredDependencies and optionalDependencies elements; otherwise each
	 * dependency becomes one moduleClassName child.
	 */
	public static Element createModuleElementIfCadenzaModuleClass(String className) {
		ICoreModule<?, ?> coreModule = instantiateModuleIfItIsOne(className);
		if (coreModule == null) {
			return null;
		}
		Element element = DocumentHelper.createElement(TAG_MODULE);
		element.addAttribute(ATTRIB_CLASS_NAME, className);
		IModuleDescription moduleDescription = coreModule
				.getModuleDescription();
		ElementUtilities.addAttribute(element, ATTRIB_SUPPORT_MODULE_ONLY,
				moduleDescription.isSupportModuleOnly());
		ElementUtilities.addTextElement(element, TAG_SHORT_NAME,
				moduleDescription.getShortName());
		ElementUtilities.addTextElement(element, TAG_CUSTOMER,
				moduleDescription.getCustomer());
		ElementUtilities.addTextElement(element, TAG_DESCRIPTION,
				moduleDescription.getDescription());
		IConfigurationFileDescription configurationFileDescription = coreModule
				.getConfigurationFileDescription();
		String configurationType = getConfigurationType(configurationFileDescription);
		ElementUtilities.addTextElement(element, TAG_CONFIGURATION_FILE,
				configurationType);
		ElementUtilities.addTextElements(
				element.addElement(TAG_REQUIRED_DEPENDENCIES),
				TAG_MODULE_CLASS_NAME, coreModule.getRequiredDependencies());
		ElementUtilities.addTextElements(
				element.addElement(TAG_OPTIONAL_DEPENDENCIES),
				TAG_MODULE_CLASS_NAME, coreModule.getOptionalDependencies());
		return element;
	}

	/**
	 * A null description means the module has no configuration file, which is written as "none".
	 */
	private static String getConfigurationType(
			IConfigurationFileDescription configurationFileDescription) {
		if (configurationFileDescription == null) {
			return VALUE_NONE;
		}
		return configurationFileDescription.isRequired() ? VALUE_REQUIRED
				: VALUE_OPTIONAL;
	}

	@SuppressWarnings("unchecked")
	private static ICoreModule<?, ?> instantiateModuleIfItIsOne(String className) {
		try {
			Class<?> actualClass = Class.forName(className);
			// Abstract classes and interfaces cannot be instantiated, so they are treated as
			// non-modules.
			if (Modifier.isAbstract(actualClass.getModifiers())) {
				return null;
			}
			// getConstructor finds only a public no-argument constructor and otherwise throws
			// NoSuchMethodException, which the first catch turns into null.
			Constructor<?> constructor = actualClass.getConstructor();
			if (constructor == null) {
				return null;
			}
			if (!Modifier.isPublic(constructor.getModifiers())) {
				return null;
			}
			if (Modifier.isAbstract(constructor.getModifiers())) {
				return null;
			}
			Object newInstance = constructor.newInstance();
			// A class with a usable constructor that is not an ICoreModule is still instantiated
			// once, then discarded.
			if (!(newInstance instanceof ICoreModule)) {
				return null;
			}
			return (ICoreModule<?, ?>) newInstance;
		} catch (NoSuchMethodException e) {
			return null;
		} catch (Exception e) {
			throw new RuntimeException("Unable to instantiate module class '"
					+ className + "'", e);
		}
	}
}
