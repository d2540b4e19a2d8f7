package de.gallanix.lib.tools.cache;

/**
 * An interface for all Objects that are to be used as keys of a Cache.
 * This is not in any sense a "broad common image interface" -
 * this is a narrow cacheobject interface!<br>
 * Every cacheable object is identified by its UniqueID.
 *
 */

public interface Cacheable extends Cloneable
{
   /**
    * Returns an object that uniquely identifies an object to cache so that
    * the cached entry can be found later. The object returned implements the
    * equals() method so instance comparison is not required.
    */
    public Object getUniqueID();

 }
