package de.gallanix.lib.auth.security;

/***
 * Permission interface
 */
public interface IPermission {

  /**
   * Gets the id attribute of the IPermission object
   *
   * @return   The id value
   */
  public Integer getId();

  /**
   * Sets the id attribute of the IPermission object
   *
   * @param id  The new id value
   */
  public void setId(Integer id);

  /**
   * Gets the name attribute of the IPermission object
   *
   * @return   The name value
   */
  public String getName();

  /**
   * Sets the name attribute of the IPermission object
   *
   * @param name  The new name value
   */
  public void setName(String name);

}
