package de.gallanix.lib.resources.language;

/**
 * General language resource handler meyhod
 * 
 * 
 */
public interface IStringResourceHandler {

  /**
   * General key value handler method
   * 
   * @param key search term of the key
   * @return value of the key
   */
  public String getString(String key);

  /**
   * May need a parameter in form of a placeholder like {0} or {1}
   * 
   * @param key is a search term
   * @param arguments is the parameter
   * @return composes the key value with the parameter
   */
  public String getString(String key, Object... arguments);

}
