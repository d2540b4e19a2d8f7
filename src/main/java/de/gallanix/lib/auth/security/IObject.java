package de.gallanix.lib.auth.security;

import net.gallanix.cadenza.accessmanager.security.IPrintNameProvider;

/**
 * Interface for Objects The supported data types for an object are
 * <code>java.lang.Integer</code> for ids and parentId,
 * <code>java.lang.String</code> for name and data.
 */
public interface IObject extends IIdentifiable {

  /**
   * Sets the id of this object
   * 
   * @param id
   *          id of the object
   */
  void setId(Integer id);

  /**
   * Returns the name of this object
   */
  String getName();

  /**
   * Sets the name of this Object, the name is e.g. a hierarchical coding for
   * organization organization.compoundness.system.
   * 
   * @param name
   *          Name of Object, an URI e.g. java:/organation.compoundness.system
   */
  void setName(String name);

  /**
   * Returns the data-reference of this object, e.g. a URL to a physical file
   */
  String getData();

  /**
   * Sets the data-reference of this Object, the data-reference is for example
   * an URL to fhysical resource.
   * 
   * @param data
   *          Data-Reference of Object
   */
  void setData(String data);

  /**
   * Returns the typeId of this object, Id from objecttype SQL-table
   */
  Integer getTypeId();

  /**
   * Sets the typeId of this object
   * 
   * @param typeId
   *          typeId of the object
   */
  void setTypeId(Integer typeId);

  /**
   * Returns the Id of the owner of the object
   */
  Integer getOwnerId();

  /**
   * Sets the Id of the owner of the objectm, @see user_table
   * 
   * @param ownerId
   *          id of the object
   */
  void setOwnerId(Integer ownerId);

  /**
   * Returns the Id of the owner-group of the object
   */
  Integer getOwnerGroupId();

  /**
   * Sets the Id of the owner group of the object, @see group_table
   * 
   * @param ownerGroupId
   *          groupId of the object
   */
  void setOwnerGroupId(Integer ownerGroupId);

  /**
   * Returns the Id of the superior object
   */
  Integer getParentId();

  /**
   * Sets the Id of the superior object
   * 
   * @param parentId
   *          parentId of the object
   */
  void setParentId(Integer parentId);

  /**
   * Returns all permissions to the object
   */
  PermissionSet getPermissions();

  /**
   * Sets the permission set for this object
   * 
   * @param permissionSet
   *          the set containing the new permissions
   */
  void setPermissions(PermissionSet permissionSet);

  /**
   * Adds a permission to the object
   * 
   * @param permission
   *          the to be added to the set of permissions
   */
  boolean addPermission(IPermission permission);

  /**
   * Adds a permission set to the object - WITHOUT REPLACEMENT
   * 
   * @param permissionSet
   *          the set containing the new permissions
   */
  boolean addPermissions(PermissionSet permissionSet);

  /** A copy with its own permission set. */
  IObject clone();

  /** Display name from the print name provider, or the plain name without one. */
  String getRuntimePrintname();

  void setRuntimePrintnameProvider(IPrintNameProvider printNameProvider);

}
