package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 defines automatic chaining
 *             
 * 
 */
public interface AutoChainingType {


    /**
     * 
     * 
     *                                     name of the selector
     *                                 
     * 
     */
    String getSelectorName();

    /**
     * 
     * 
     *                                     name of the selector
     *                                 
     * 
     */
    void setSelectorName(String value);

    /**
     * Gets a value indicating whether the "selectorName" attribute is present.
     */
    boolean isSetSelectorName();

    /**
     * Drops the "selectorName" attribute.
     */
    void unsetSelectorName();

}
