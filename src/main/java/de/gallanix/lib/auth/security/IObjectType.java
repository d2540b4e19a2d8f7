package de.gallanix.lib.auth.security;

/**
 * The object type interface.
 */
public interface IObjectType {

  /**
   * Gets the id attribute of the IObjectType object
   *
   * @return   The id value
   */
  public Integer getId();

  /**
   * Sets the id attribute of the IObjectType object
   *
   * @param id  The new id value
   */
  public void setId(Integer id);

  /**
   * Gets the name attribute of the IObjectType object
   *
   * @return   The name value
   */
  public String getName();

  /**
   * Sets the name attribute of the IObjectType object
   *
   * @param name  The new name value
   */
  public void setName(String name);
}
