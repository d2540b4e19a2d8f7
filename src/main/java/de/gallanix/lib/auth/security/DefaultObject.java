package de.gallanix.lib.auth.security;

import net.gallanix.cadenza.accessmanager.security.IPrintNameProvider;

/**
 * Default implementation of an object.
 */
public class DefaultObject implements IObject, Cloneable
{

  /**
   * All fields may be null; no constructor or setter validates anything.
   */
  private String name; // name of Object
  private Integer id; // id of object
  private String data; // Ressource of Object, link to physical resource
  private Integer typeId; // Id of objecttype
  private Integer ownerId; // Id of the owner
  private Integer ownergroupId; // Id of the ownergroup
  private Integer parentId; // Id of parent object (tree)
  private PermissionSet permSet = null; // permission of object
  private transient IPrintNameProvider printNameProvider;


  public DefaultObject(Integer id)
  {
    setId(id);
  }

  public DefaultObject(Integer id, String name)
  {
    setId(id);
    setName(name);
  }

  /**
   * Creates an object without an id. IdentifiableSet.add would fail on such an object until setId
   * is called.
   */
  public DefaultObject(String name, String data, Integer typeId,
      Integer ownerId, Integer ownergroupId, Integer parentId)
  {
    setName(name);
    setData(data);
    setTypeId(typeId);
    setOwnerId(ownerId);
    setOwnerGroupId(ownergroupId);
    setParentId(parentId);
  }

  public DefaultObject(Integer id, String name, String data, Integer typeId,
      Integer ownerId, Integer ownergroupId, Integer parentId)
  {
    setId(id);
    setName(name);
    setData(data);
    setTypeId(typeId);
    setOwnerId(ownerId);
    setOwnerGroupId(ownergroupId);
    setParentId(parentId);
  }

  /**
   * Returns the id of this object.
   *
   * @return Id of the object
   */
  @Override
  public Integer getId()
  {
    return id;
  }

  /**
   * Sets the id of this object
   *
   * @param id id of the object
   */
  @Override
  public void setId(Integer id)
  {
    this.id = id;
  }

  /**
   * Returns the name of this object
   */
  @Override
  public String getName()
  {
    return name;
  }

  /**
   * Sets the name of this Object, the name is e.g. a hierarchical coding for
   * organization organization.compoundness.system.
   *
   * @param name Name of Object, an URI e.g. java:/organation.compoundness.system
   *
   */
  @Override
  public void setName(String name)
  {
    this.name = name;
  }

  /**
   * Returns the data-reference of this object
   */
  @Override
  public String getData()
  {
    return data;
  }

  /**
   * Sets the data-reference of this Object, the dat-reference is for example
   * an URL to physical resource.
   *
   * @param data Data-Reference of Object
   *
   */
  @Override
  public void setData(String data)
  {
    this.data = data;
  }

  /**
   * Returns the typeId of this object, Id from objecttype SQL-table
   */
  @Override
  public Integer getTypeId()
  {
    return typeId;
  }

  /**
   * Sets the typeId of this object
   *
   * @param id typeId of the object
   */
  @Override
  public void setTypeId(Integer id)
  {
    typeId = id;
  }

  /**
   * Returns the Id of the owner of the object
   */
  @Override
  public Integer getOwnerId()
  {
    return ownerId;
  }

  /**
   * Sets the Id of the owner of the objectm, @see user_table
   *
   * @param id id of the object
   */
  @Override
  public void setOwnerId(Integer id)
  {
    ownerId = id;
  }

  /**
   * Returns the Id of the owner-group of the object
   */
  @Override
  public Integer getOwnerGroupId()
  {
    return ownergroupId;
  }

  /**
   * Sets the Id of the owner group of the object, @see group_table
   *
   * @param id groupId of the object
   */
  @Override
  public void setOwnerGroupId(Integer id)
  {
    ownergroupId = id;
  }

  /**
   * Returns the Id of the superior object
   */
  @Override
  public Integer getParentId()
  {
    return parentId;
  }

  /**
   * Sets the Id of the superior object
   *
   * @param id parentId of the object
   */
  @Override
  public void setParentId(Integer id)
  {
    parentId = id;
  }

  /**
   * Returns all permissions to the object
   */
  @Override
  public PermissionSet getPermissions()
  {
    return permSet;
  }

  /**
   * Sets the permset
   */
  @Override
  public void setPermissions(PermissionSet permissionSet)
  {
    permSet = permissionSet;
  }

  /**
   * Adds a permission to the object
   */
  @Override
  public boolean addPermission(IPermission permission)
  {
    if (permSet == null)
    {
      permSet = new PermissionSet();
    }
    return permSet.add(permission);
  }

  /**
   * Adds a permissionset to the object - NO REPLACEMENT
   */
  @Override
  public boolean addPermissions(PermissionSet permissionSet)
  {
    if (permSet == null)
    {
      permSet = new PermissionSet();
    }
    return permSet.add(permissionSet);
  }
  
  /**
   * Returns the name, which may be null.
   */
  @Override
  public String toString()
  {
      return getName();
  }

  @Override
  public DefaultObject clone()
  {
    try {
      DefaultObject copy = (DefaultObject) super.clone();
      if (permSet != null) {
        copy.permSet = new PermissionSet();
        copy.permSet.add(permSet);
      }
      return copy;
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public String getRuntimePrintname()
  {
    String printName = printNameProvider == null ? null : printNameProvider.getPrintNameFor(getName(), getTypeId());
    return printName != null ? printName : getName();
  }

  @Override
  public void setRuntimePrintnameProvider(IPrintNameProvider printNameProvider)
  {
    this.printNameProvider = printNameProvider;
  }

}
