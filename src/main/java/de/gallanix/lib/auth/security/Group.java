package de.gallanix.lib.auth.security;

/***
 * Group - basic building block of the ACL mechanism --> this interface
 * defines appropriate groups in a concrete implementation
 */
public interface Group {

  //predefined by the ACL mechanism
  /** ID of the public group */
  public final static int PUBLIC_GROUP_ID = 2;

  /**
   * Gets the name attribute of the Group object
   *
   * @return   The name value
   */
  public String getName();

  /**
   * Sets the name attribute of the Group object
   *
   * @param name  The new name value
   */
  public void setName(String name);

  /**
   * Gets the groupID attribute of the Group object
   *
   * @return   The groupID value
   */
  public Integer getId();

  /**
   * Sets the groupID attribute of the Group object
   *
   * @param groupID  The new groupID value
   */
  public void setId(Integer groupID);

}
