package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 Defines a source attribute from an external source.
 *             
 * 
 */
public interface ResultSourceType {


    /**
     * 
     * 
     *                                     Name of the source to query on.
     *                                 
     * 
     */
    String getSourceAttribute();

    /**
     * 
     * 
     *                                     Name of the source to query on.
     *                                 
     * 
     */
    void setSourceAttribute(String value);

    /**
     * Gets a value indicating whether the "sourceAttribute" attribute is present.
     */
    boolean isSetSourceAttribute();

    /**
     * Drops the "sourceAttribute" attribute.
     */
    void unsetSourceAttribute();

}
