/*
 * Node generator for the URL object type. The superclass is given TYPE_URL, and for each generator
 * context it builds a UrlNodeHandler bound to that context's raw navigator tree and to the
 * resolver held here.
 */
package de.gallanix.cadenza.core.navigator.url;

import static de.gallanix.cadenza.core.objecttype.IObjectTypes.TYPE_URL;

import de.gallanix.cadenza.core.config.BeanEnvironmentPropertyResolver;
import de.gallanix.cadenza.core.navigator.AbstractTypeNodeGenerator;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;

public class UrlRawNodeGenerator extends AbstractTypeNodeGenerator {

  private final BeanEnvironmentPropertyResolver propertyResolver;

  public UrlRawNodeGenerator(BeanEnvironmentPropertyResolver propertyResolver) {
    super(TYPE_URL);
    this.propertyResolver = propertyResolver;
  }

  @Override
  protected IRepositoryNodeHandler createNodeHandler(IRawNodeGeneratorContext context) {
    // A new handler is created per call, while the property resolver is shared across all of them.
    return new UrlNodeHandler(context.getRawNavigatorTree(), propertyResolver);
  }
}
