/*
 * Replaces each $SYSTEM{name} or $SYSTEM{name}{default} token in a string with the named
 * property's value from an EnvironmentPropertyProvider. A regex tokenizer finds the tokens, and an
 * anonymous converter computes each replacement. A name with neither a value nor a default is
 * reported to the error handler and replaced by an empty string. The one-argument resolve uses the
 * handler given at construction, which must then be non-null.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;
import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.regex.Pattern;

import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;

/**
 * Usage:
 * <ul>
 * <li>$SYSTEM{varName} ... Use var if it exists or report it as absent otherwise</li>
 * <li>$SYSTEM{varName}{default} ... Use var if it exists or use default
 * otherwise</li>
 * <li>$SYSTEM{varName}{} ... Use var if it exists or use nothing otherwise</li>
 * </ul>
 */
public class EnvironmentPropertyResolver implements IPropertyResolver {

  /**
   * Group 1 is the name, matched lazily up to the first closing brace. Group 2 is the optional
   * default: null when the second brace pair is missing, and empty for {}. For example,
   * $SYSTEM{A}{x} gives name A and default x.
   */
  private static final Pattern PATTERN = Pattern.compile("\\$SYSTEM\\{(.+?)\\}(?:\\{(.*?)\\})?"); //$NON-NLS-1$
  private final IPropertyErrorHandler errorHandler;
  private final EnvironmentPropertyProvider provider;

  public EnvironmentPropertyResolver(
      IPropertyErrorHandler errorHandler,
      EnvironmentPropertyProvider provider) {
    this.errorHandler = errorHandler;
    this.provider = provider;
  }

  @Override
  public String resolve(String value) {
    // Fails before resolving anything when the resolver was built without a handler.
    Ensure.ensureNotNull(errorHandler);
    return resolve(value, errorHandler);
  }

  public String resolve(String value, final IPropertyErrorHandler errorHandler) {
    // A null input gives null.
    if (value == null) {
      return null;
    }
    RegExpTokenizingConverter converter = new RegExpTokenizingConverter(new IRegExpTokenConverter() {

      @Override
      public String convert(String[] groups) {
        final String propertyName = groups[1];
        final String defaultValue = groups[2];
        return getPropertyValue(propertyName, defaultValue, errorHandler);
      }

      @Override
      public Pattern getRegExpPattern() {
        return PATTERN;
      }
    }, new IdentityStringConverter());
    return converter.convert(value, new StringConcatenationBuilder());
  }

  private String getPropertyValue(
      String propertyName,
      String defaultValue,
      IPropertyErrorHandler errorHandler) {
    final String property = provider.getProperty(propertyName);
    // Only a missing property with no default at all counts as absent; an empty {} default
    // suppresses the report. For example, $SYSTEM{X} with X unset reports X and yields empty text.
    if (defaultValue == null && property == null) {
      errorHandler.systemPropertyAbsent(propertyName);
      return ""; //$NON-NLS-1$
    }
    // A found property takes precedence over any default.
    return property != null ? property : defaultValue;
  }
}
