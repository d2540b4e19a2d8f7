/*
 * Replaces property references in a string with provider values. Each match of PATTERN yields a
 * name in group 1 and an optional default in group 2, which getPropertyValue turns into
 * replacement text. A name with neither a value nor a default is reported to the error handler and
 * becomes an empty string.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;
import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.regex.Pattern;

import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;

public class DefaultPropertyResolver implements IPropertyResolver {

  private final IPropertyErrorHandler defaultErrorHandler;
  private final IPropertyProvider provider;

  public DefaultPropertyResolver(IPropertyErrorHandler errorHandler, IPropertyProvider provider) {
    Ensure.ensureNotNull(errorHandler);
    this.defaultErrorHandler = errorHandler;
    this.provider = provider;
  }

  @Override
  public String resolve(String value) {
    return resolve(value, defaultErrorHandler);
  }

  @Override
  public String resolve(String value, IPropertyErrorHandler errorHandler) {
    if (value == null) {
      return null;
    }
    // A new converter is built per call because its token converter captures the error handler
    // passed to this call.
    RegExpTokenizingConverter converter = new RegExpTokenizingConverter(new IRegExpTokenConverter() {
      @Override
      public String convert(String[] groups) {
        String propertyName = groups[1];
        String defaultValue = groups[2];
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
    String propertyValue = provider.getProperty(propertyName);
    if (defaultValue == null && propertyValue == null) {
      errorHandler.systemPropertyAbsent(propertyName);
      return "";
    }
    // The provider value wins over the default: with default "a" and provider value "b" the result
    // is "b"; with no provider value it is "a".
    return propertyValue != null ? propertyValue : defaultValue;
  }

}
