/*
 * Chains property sets into a hierarchy. Each provider holds its own properties and an optional
 * parent. A lookup by name falls back to the parent when the provider's own set yields null. The
 * emptiness check likewise takes ancestors into account.
 */
package de.gallanix.cadenza.core.repository.properties;

import de.gallanix.cadenza.core.repository.INavigatorPropertyProvider;

import net.gallanix.commons.core.util.Ensure;

public class NavigatorPropertyProvider implements INavigatorPropertyProvider {

  private INavigatorProperties properties;
  private INavigatorPropertyProvider parentPropertyProvider;

  public NavigatorPropertyProvider() {
    // Starts with an empty property set and no parent.
    this(new NavigatorProperties());
  }

  public NavigatorPropertyProvider(INavigatorProperties properties) {
    this(null, properties);
  }

  public NavigatorPropertyProvider(INavigatorPropertyProvider parent, INavigatorProperties properties) {
    setParentNavigatorPropertiesProvider(parent);
    setItemNavigatorProperties(properties);
  }

  public void setItemNavigatorProperties(INavigatorProperties properties) {
      Ensure.ensureArgumentNotNull(properties);
    this.properties = properties;
  }

  public void setParentNavigatorPropertiesProvider(INavigatorPropertyProvider parent) {
    this.parentPropertyProvider = parent;
  }

  @Override
  public INavigatorProperties getItemNavigatorProperties() {
    return properties;
  }

  @Override
  public String getProperty(String name) {
    String result = properties == null ? null : properties.getPropertyValue(name);
    if (result != null) {
      return result;
    }
    // Recursion climbs the chain until some level returns a non-null value or a provider has no
    // parent. An empty-string value counts as found and stops the climb.
    return parentPropertyProvider == null ? null : parentPropertyProvider.getProperty(name);
  }

  @Override
  public INavigatorPropertyProvider getParentPropertyProvider() {
    return parentPropertyProvider;
  }

  @Override
  public boolean isEmpty() {
    // The provider counts as non-empty if its own set or any ancestor holds at least one property.
    // For example, an empty own set with a parent holding one property gives false.
    if ((properties != null && !properties.isEmpty())
        || (parentPropertyProvider != null && !parentPropertyProvider.isEmpty())) {
      return false;
    }
    return true;
  }
}
