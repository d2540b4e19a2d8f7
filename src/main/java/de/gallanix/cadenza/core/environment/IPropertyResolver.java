package de.gallanix.cadenza.core.environment;

import de.gallanix.cadenza.core.resolve.IPropertyErrorHandler;
import de.gallanix.cadenza.core.resolve.IStringResolver;

public interface IPropertyResolver extends IStringResolver {

  /**
   * Replaces property references in the value and returns the result.
   */
  public String resolve(String value);

  /**
   * As {@link #resolve(String)}, reporting absent properties to the given handler.
   */
  public String resolve(String value, IPropertyErrorHandler errorHandler);
}
