/*
 * Replaces property references in a string, found by IStringResolver.PATTERN, with values from a
 * chain of navigator property providers. Each pass tokenizes the text with a
 * RegExpTokenizingConverter, whose token converter looks names up only in the current provider's
 * own properties. If references remain, the partly converted text is passed to the parent
 * provider. Values from lower levels are therefore written in first and take priority over those
 * higher up the chain.
 */
package de.gallanix.cadenza.core.repository.properties;

import de.gallanix.cadenza.core.environment.IPropertyResolver;
import de.gallanix.cadenza.core.repository.INavigatorPropertyProvider;
import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;
import de.gallanix.cadenza.core.resolve.IStringResolver;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.regex.Pattern;

import net.gallanix.commons.core.logging.ILogger;
import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;

public class NavigatorPropertyResolver implements IPropertyResolver {

  private static final ILogger logger = Logging.getLogger(NavigatorPropertyResolver.class);
  
  /**
   * Called once per regex match. Token 0 is the whole reference text and token 1 is the property
   * name.
   */
  public static final class NavigatorPropertiesTokenConverter implements IRegExpTokenConverter {
    private final IPropertyErrorHandler errorHandler;
    private final INavigatorProperties properties;

    public NavigatorPropertiesTokenConverter(INavigatorProperties properties, IPropertyErrorHandler errorHandler) {
      this.properties = properties;
      this.errorHandler = errorHandler;
    }

    @Override
    public String convert(String[] tokens) {
      String reference = tokens[0];
      String propertyKey = tokens[1];
      String defaultValue = tokens[2];
      return getPropertyValue(reference, propertyKey, defaultValue, errorHandler);
    }

    private String getPropertyValue(String reference, String propName, String defaultValue,
        IPropertyErrorHandler errorHandler) {
      String propValue = properties.getPropertyValue(propName);
      if (propValue == null) {
        // Keeping the reference text unchanged lets a parent level resolve it on a later pass.
        return reference;
      }
      return propValue;
    }

    @Override
    public Pattern getRegExpPattern() {
      return PATTERN;
    }
  }

  private final INavigatorPropertyProvider provider;
  private final IPropertyErrorHandler defaultErrorHandler;

  public NavigatorPropertyResolver(INavigatorPropertyProvider provider) {
    // The default handler only logs a missing key at debug level.
    this(provider, new IPropertyErrorHandler() {
      @Override
      public void systemPropertyAbsent(String key) {
        logger.debug("Coudn't resolve property " + key);
      }
    });
  }

  public NavigatorPropertyResolver(INavigatorPropertyProvider provider, IPropertyErrorHandler errorHandler) {
    Ensure.ensureNotNull(errorHandler);
    this.defaultErrorHandler = errorHandler;
    this.provider = provider;
  }

  @Override
  public String resolve(String searchedString) {
    return resolve(searchedString, defaultErrorHandler);
  }

  @Override
  public String resolve(String searchedString, IPropertyErrorHandler errorHandler) {
    if (searchedString == null) {
      return null;
    }
    // Strings with no reference are returned as they are, without touching any provider.
    if (!isPropertyReference(searchedString)) {
      return searchedString;
    }
    String stringToConvert = searchedString;
    INavigatorPropertyProvider navProv = provider;
    String returnString = null;
    // The loop stops at the end of the chain, or at the first provider whose whole chain is empty,
    // since nothing further up can supply a value.
    while (navProv != null && !navProv.isEmpty()) {
      RegExpTokenizingConverter converter = new RegExpTokenizingConverter(new NavigatorPropertiesTokenConverter(
          navProv.getItemNavigatorProperties(), errorHandler), new IdentityStringConverter());
      returnString = converter.convert(stringToConvert, new StringConcatenationBuilder());

      if (isResolved(returnString)) {
        return returnString;
      }

      navProv = navProv.getParentPropertyProvider();

      // A null or empty result does not replace the input, so the next level works on the last
      // non-empty text.
      if (!StringUtilities.isNullOrEmpty(returnString)) {
        stringToConvert = returnString;
      }
    }
    // If no level ran or the last result was empty, the original string is returned. Otherwise the
    // partly resolved text is returned, still holding any unresolved references.
    if (StringUtilities.isNullOrEmpty(returnString)) {
      return searchedString;
    }
    return returnString;
  }

  private boolean isResolved(String returnString) {
    // For a non-empty string this is true exactly when no reference remains. For example, "x"
    // gives true, and a string still containing a reference gives false.
    return StringUtilities.isNullOrEmpty(returnString) != !isPropertyReference(returnString);
  }

  private boolean isPropertyReference(String searchedString) {
    // find() is used, so a reference anywhere in the string counts, not only a whole-string match.
    return IStringResolver.PATTERN.matcher(searchedString).find();
  }
}
