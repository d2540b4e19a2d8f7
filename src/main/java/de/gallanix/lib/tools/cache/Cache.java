package de.gallanix.lib.tools.cache;

/**
 * This is a common interface of all Caches. Caches hold
 * Cacheables and may therefore be used for all kinds of
 * object caching, this class is NOT restricted to image caching.
 * As this interface purposely does NOT define any size-constraints
 * or the way of cachelookup to be used, it may therefore be
 * implemented in several ways and using any underlying algorithm and
 * restriction.<br>
 * However, it defines a contract, how to use Caches - a way how static
 * methods may use a cache, without permanently taking care which class
 * they are talking to.
 */

public interface Cache {

  /**
   * Lookups go by the object's UniqueID, so two distinct Cacheables with equal IDs refer to the
   * same entry.
   */
  public boolean isCached(Cacheable obj);
  /**
   * @param obj Cacheable object whose UniqueID is used as key for the
   * inserted element.
   * Which entry is evicted when the cache is full may differ
   * from one implementation to the other.
   */
  public void insert(Cacheable obj, Object elem);
  /**
   *
   * @param obj cacheable object - its UniqueID will be used to access
   * the Cache
   * @return the cached object if obj was cached previously, else null.
   */
  public Object retrieve(Cacheable obj);

  /**
   * Invalidates/removes the cache entry for a given key-object.
   * However, "removal of entries" is not required of all
   * cache implementations.
   **/
  public void invalidateEntry(Cacheable obj);

 }
