package de.gallanix.lib.tools.pool.old;

/**
 *
 * The Worker interface for any object whose work is performed with a parameter object.
 *
 */
public interface Worker {


  /**
   * Performes the work specified by the Worker instance and the keys object.
   * @param keys object that parametrises this instance.
   * <b>please note that this object can be a kind of container(e.g. array) to provide
   *  enough parametrisations for this method.</b>
   */
  public void run(Object keys);

}
