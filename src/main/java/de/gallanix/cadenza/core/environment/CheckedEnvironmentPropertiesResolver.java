package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.resolve.IStringResolver;
import de.gallanix.cadenza.core.resolve.ResolveException;

import net.gallanix.commons.core.string.StringConcatenationBuilder;

/**
 * This resolver throws an EnvironmentPropertyConfigurationException, if at
 * least one system property was absent. Absent system properties are present
 * in the passed exception.
 *
 */
public class CheckedEnvironmentPropertiesResolver implements IStringResolver {

  private final EnvironmentPropertyResolver resolver;

  /**
   * No default handler is given, so only the two-argument resolve may be used on the inner
   * resolver.
   */
  public CheckedEnvironmentPropertiesResolver(EnvironmentPropertyProvider propertiesProvider) {
    this.resolver = new EnvironmentPropertyResolver(null, propertiesProvider);
  }

  /**
   * @param unresolved
   *          the string that might contain variables to be replaced
   * @return the string with replaced properties
   * @throws EnvironmentPropertyConfigurationException
   *           in case at least one system property could not be resolved
   */
  public String resolveEnvironmentProperty(String unresolved) throws EnvironmentPropertyConfigurationException {
    // Each call gets its own handler, so absent names never carry over between calls.
    CollectingResolverErrorHandler errorHandler = new CollectingResolverErrorHandler();
    String resolvedString = resolver.resolve(unresolved, errorHandler);
    String[] absentProperties = errorHandler.getAbsentProperties();
    // The names were already copied into an array, so clearing here does not lose them.
    errorHandler.reset();
    if (absentProperties.length > 0) {
      // Example: absent names A and B give "Absent environment properties in '<input>': A, B".
      String properties = StringConcatenationBuilder.createConcatenatedString(", ", absentProperties); //$NON-NLS-1$
      String message = "Absent environment properties in '" + unresolved + "': " + properties; //$NON-NLS-1$//$NON-NLS-2$
      throw new EnvironmentPropertyConfigurationException(message);
    }
    return resolvedString;
  }

  @Override
  public String resolve(String value) throws ResolveException {
    try {
      return resolveEnvironmentProperty(value);
    } catch (EnvironmentPropertyConfigurationException e) {
      // Only the message is kept; the original exception is not passed on as the cause.
      throw new ResolveException(e.getMessage());
    }
  }
}
