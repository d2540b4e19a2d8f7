package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.environment.DefaultPropertyResolver;
import de.gallanix.cadenza.core.environment.IPropertyProvider;
import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;

import net.gallanix.commons.core.exception.ConfigurationException;

/**
 * Property resolver that walks the properties of a bean through a BeanParser.
 */
public class BeanPropertyResolver extends DefaultPropertyResolver implements IBeanPropertyResolver {

  public BeanPropertyResolver(IPropertyErrorHandler errorHandler, IPropertyProvider propertyProvider) {
    super(errorHandler, propertyProvider);
  }

  /**
   * Resolves all properties of the given {@link Object} by handling each property found by a {@link BeanParser} created for the
   * given package prefix.
   * 
   * @param packagePrefix
   *          the base class prefix in which the bean and their properties are defined
   * @param parseObject
   *          object whose properties are resolved
   * @return Originally provided object that has been resolved, or <code>null</code> if it was <code>null</code>.
   */
  public Object resolve(String packagePrefix, Object parseObject) throws ConfigurationException {
    if (parseObject == null) {
      return null;
    }
    // The parser is scoped to the package prefix, which limits which bean classes it descends
    // into.
    BeanParser parser = new BeanParser(packagePrefix, parseObject);
    int index = 0;
    while (index < parser.getPropertyCount()) { // parser.getPropertyCount() may change in handleProperty, therefore
                                                // evaluate
                                                // per iteration
      try {
        parser.handleProperty(index, this);
        // The index only advances on success; any failure ends the loop by throwing.
        index++;
      }
      catch (RuntimeException e) {
        // Rethrown unchanged so unchecked exceptions are not wrapped twice.
        throw e;
      }
      catch (Exception e) {
        // Checked exceptions other than those declared are wrapped so callers see one unchecked
        // failure.
        throw new RuntimeException(e);
      }
    }
    // The same instance is returned, now resolved in place.
    return parseObject;
  }

}
