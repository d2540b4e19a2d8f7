package de.gallanix.lib.tools.pool;

/**
 * A helper class for the Pool providing a method to create new objects for the pool
 * as well as a method to dispose objects and a method to check whether an object
 * in the pool is still valid. 
 *
 */
public interface PoolHelper<T> {

    /**
     * Creates a new object for the Pool
     * @return the newly created object. null, is possible and allowed, if creation was not
     *         possible or wanted etc.
     */
    public T create();

    /**
     * Called when the pool discards an object; the boolean reports the outcome.
     */
    public boolean dispose(T object);

    /**
     * Lets the pool reject an object before handing it out or taking it back.
     */
    public boolean isObjectStillValid(T object);

}
