/*
 * Builds the default property resolver; the error handler must be non-null, as its constructor
 * checks it.
 */
package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;

public class PropertyResolverFactory {
  public static IPropertyResolver createPropertyResolver(
      IPropertyErrorHandler errorHandler,
      IPropertyProvider provider) {
    return new DefaultPropertyResolver(errorHandler, provider);
  }
}
