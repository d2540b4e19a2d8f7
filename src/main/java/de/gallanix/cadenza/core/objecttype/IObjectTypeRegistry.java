/*
 * Contract for registering navigator object types and icons under type names and looking them up
 * again; it also inherits the shared type-name constants.
 */
package de.gallanix.cadenza.core.objecttype;

import javax.swing.Icon;

public interface IObjectTypeRegistry extends IObjectTypes {

  public void registerType(NavigatorObjectType objectType);

  public void registerIcon(String type, Icon icon);

  public Icon getIcon(String objectType);

  public NavigatorObjectType getObjectType(String objectTypeName);

}
