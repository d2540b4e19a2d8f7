package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 * AttributeMapping maps arbitrary sources to the destination attribute. 
 *                 
 * 
 */
public interface AbstractAttributeMappingType {


    /**
     * 
     * 
     *                                     name of the destination attribute.
     *                                 
     * 
     */
    String getDestinationAttribute();

    /**
     * 
     * 
     *                                     name of the destination attribute.
     *                                 
     * 
     */
    void setDestinationAttribute(String value);

    /**
     * Gets a value indicating whether the "destinationAttribute" attribute is present.
     */
    boolean isSetDestinationAttribute();

    /**
     * Drops the "destinationAttribute" attribute.
     */
    void unsetDestinationAttribute();

}
