/*
 * Module object holding a composite string resolver, which callers extend through
 * getResourceResolver, and a map of print name providers keyed by object type name, where
 * registering a name again replaces its provider.
 */
package de.gallanix.cadenza.core.module.object;

import de.gallanix.cadenza.core.authorization.IPrintnameProvider;

import java.util.HashMap;
import java.util.Map;

public class CadenzaCoreModuleObject implements ICadenzaCoreModuleObject {

  private final CompositeStringResolver resourceResolver = new CompositeStringResolver();
  /** Print name providers of the modules, by object type name of the user management. */
  private final Map<String, IPrintnameProvider> printnameProviders = new HashMap<String, IPrintnameProvider>();

  @Override
  public CompositeStringResolver getResourceResolver() {
    return resourceResolver;
  }

  public void addPrintnameProvider(String objectTypeName, IPrintnameProvider printnameProvider) {
    printnameProviders.put(objectTypeName, printnameProvider);
  }

  public boolean hasPrintnameProvider(String objectTypeName) {
    return printnameProviders.containsKey(objectTypeName);
  }

  public IPrintnameProvider getPrintnameProvider(String objectTypeName) {
    // Yields null for an unregistered name; hasPrintnameProvider tells that apart from a null
    // provider stored by addPrintnameProvider.
    return printnameProviders.get(objectTypeName);
  }
}
