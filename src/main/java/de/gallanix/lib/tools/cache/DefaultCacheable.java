/*
 * Cacheable whose unique ID is the object given at construction, which may be null.
 */
package de.gallanix.lib.tools.cache;

public class DefaultCacheable implements Cacheable, java.lang.Cloneable {
  
  private final Object id;
  
  public DefaultCacheable(final Object id) {
    this.id = id;
  }
  
  public Object getUniqueID() { return id; }
}
