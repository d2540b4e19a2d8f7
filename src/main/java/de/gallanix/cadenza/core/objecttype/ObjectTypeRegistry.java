/*
 * Mutable in-memory registry keyed by type name, with one map of NavigatorObjectType instances and
 * a separate map of icons. The two maps are independent, so an icon can be registered for a type
 * name that has no registered object type, and the other way round.
 */
package de.gallanix.cadenza.core.objecttype;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import net.gallanix.commons.core.util.Ensure;

public class ObjectTypeRegistry implements IObjectTypeRegistry {

  public ObjectTypeRegistry() {
    objectTypesByName = new HashMap<String, NavigatorObjectType>();
    iconByObjectTypeName = new HashMap<String, Icon>();
  }

  private final Map<String, NavigatorObjectType> objectTypesByName;
  private final Map<String, Icon> iconByObjectTypeName;

  @Override
  public void registerType(NavigatorObjectType navigatorObjectType) {
    // A second type registered under the same name replaces the first.
    objectTypesByName.put(navigatorObjectType.getName(), navigatorObjectType);
  }

  @Override
  public void registerIcon(String type, Icon icon) {
    Ensure.ensureArgumentNotNull(type);
    Ensure.ensureArgumentNotNull(icon);
    // A later icon for the same type name replaces the earlier one.
    iconByObjectTypeName.put(type, icon);
  }

  @Override
  public Icon getIcon(String objectType) {
    // Returns null when no icon has been registered for the name.
    return iconByObjectTypeName.get(objectType);
  }

  @Override
  public NavigatorObjectType getObjectType(String objectTypeName) {
    if (objectTypesByName.containsKey(objectTypeName)) {
      return objectTypesByName.get(objectTypeName);
    }
    else {
      // An unknown name yields a new, unstored type with a null directory, a "" prefix and a null
      // extension; each call creates another instance, but NavigatorObjectType.equals compares
      // fields, so the results are equal to each other.
      return new NavigatorObjectType(objectTypeName);
    }
  }

}
