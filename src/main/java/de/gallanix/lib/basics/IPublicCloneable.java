package de.gallanix.lib.basics;

/**
 * If you need a public clone method in a class extending from Object you should use this interface.
 * 
 */
public interface IPublicCloneable {

    /**
     * Public where Object.clone is protected, so callers can clone through the interface.
     */
    public abstract Object clone();
}
