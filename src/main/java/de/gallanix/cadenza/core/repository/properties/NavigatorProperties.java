/*
 * Holds navigator properties in an array for access by index and by iteration. It also builds a
 * name-to-value map once, in the constructor, for lookup by name. Neither view is changed after
 * construction, so the two stay in step.
 */
package de.gallanix.cadenza.core.repository.properties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.util.Ensure;

public class NavigatorProperties implements INavigatorProperties {

  private final INavigatorProperty[] navigatorProperties;
  private final Map<String, String> propertyMap = new HashMap<String, String>();

  public NavigatorProperties(INavigatorProperty[] navigatorProperties) {
      Ensure.ensureArgumentNotNull(navigatorProperties);
    for (INavigatorProperty navigatorProperty : navigatorProperties) {
      // For duplicate names the later entry wins in the map. For example, [a=1, a=2] gives
      // getPropertyValue("a") = "2", while get(0) still returns a=1.
      propertyMap.put(navigatorProperty.getName(), navigatorProperty.getValue());
    }
    this.navigatorProperties = navigatorProperties;
  }

  public NavigatorProperties() {
    this(new INavigatorProperty[0]);
  }

  @Override
  public INavigatorProperty get(int idx) {
    try {
      return navigatorProperties[idx];
    }
    catch (ArrayIndexOutOfBoundsException exception) {
      // Any index outside 0..length-1 is reported as IllegalArgumentException, with the array
      // error as its cause.
      throw new IllegalArgumentException(exception);
    }
  }

  @Override
  public boolean isEmpty() {
    if (navigatorProperties.length == 0) {
      return true;
    }
    return false;
  }

  @Override
  public Iterable<INavigatorProperty> properties() {
    // A new list is built on each call, so callers that change it leave the stored array
    // untouched.
    return new ArrayList<INavigatorProperty>(Arrays.asList(navigatorProperties));
  }

  @Override
  public String getPropertyValue(String propertyName) {
    return propertyMap.get(propertyName);
  }

  @Override
  public NavigatorProperties clone() {
    try {
      // Object.clone copies field references, so the clone shares the same array and map as this
      // instance.
      return (NavigatorProperties) super.clone();
    }
    catch (CloneNotSupportedException cnse) {
      // see Object#clone()
      throw new UnreachableCodeReachedException();
    }
  }
}
