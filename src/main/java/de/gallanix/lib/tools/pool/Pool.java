package de.gallanix.lib.tools.pool;

/**
 * A pool contains several objects of the same type and provides several methods to
 * check out and return objects from/to the pool.   
 *
 */
public interface Pool<T> {

    /**
     * Returns an Object from the pool. If there is no object available in the pool,
     * the pool tries to create a new one. If the maximum amount of objects in the pool 
     * has been reached, the thread that has called this method will be suspended until
     * an object is free again to be returned from the pool. 
     * 
     * @return the checked out object.
     */
    public T getObject();

    /**
     * Returns one specific object that has been checked out from the pool to the pool.
     * 
     * @param object
     *          the checked out object to be returned to the pool.
     */
    public void returnObject(T object);

}
