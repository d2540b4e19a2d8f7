/*
 * Supplies a URL creator and a property resolver to resource location strategies.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.environment.IPropertyResolver;
import de.gallanix.cadenza.core.model.IUrlCreator;

public interface IResourceLocationContext {
  IUrlCreator getUrlCreator();

  IPropertyResolver createPropertyResolver();
}
