package de.gallanix.lib.tools.cache;

/**
 * Utility class that acts like a cache with no capacity.
 */
public class DummyCache implements Cache {
	
  /**
   * Cannot be cached. Returns false.
   */
  public boolean isCached(final Cacheable aCacheable) {
    return false;
  }
  
  /**
   * do nothing.
   */
  public void insert(final Cacheable aCacheable, final Object assignedObject) {
  	
  }
  
  /**
   * Cannot be cached. Returns null.
   */
  public Object retrieve(final Cacheable aCacheable) {
    return null;
  }
  
  public void invalidateEntry(final Cacheable aCacheable) {
    
  }
}
