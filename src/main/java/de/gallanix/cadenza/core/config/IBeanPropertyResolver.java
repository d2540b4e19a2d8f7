package de.gallanix.cadenza.core.config;

import de.gallanix.cadenza.core.environment.IPropertyResolver;

/**
 * Resolves property references in strings and, through a {@link BeanParser}, in the properties of
 * beans; returns the same bean, resolved in place.
 */
public interface IBeanPropertyResolver extends IPropertyResolver {

  /**
   * packagePrefix selects which nested getter types are descended into as beans.
   */
  public Object resolve(String packagePrefix, Object bean) throws Exception;
}
