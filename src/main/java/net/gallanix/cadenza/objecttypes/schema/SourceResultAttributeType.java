package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 sources for a Resultsource
 *             
 * 
 */
public interface SourceResultAttributeType {


    /**
     * 
     * 
     *                                     Attribute which should be queried.
     *                                 
     * 
     */
    String getAttribute();

    /**
     * 
     * 
     *                                     Attribute which should be queried.
     *                                 
     * 
     */
    void setAttribute(String value);

    /**
     * Gets a value indicating whether the "attribute" attribute is present.
     */
    boolean isSetAttribute();

    /**
     * Drops the "attribute" attribute.
     */
    void unsetAttribute();

    /**
     * 
     * 
     *                                     parameter of the attribute
     *                                 
     * 
     */
    String getParameter();

    /**
     * 
     * 
     *                                     parameter of the attribute
     *                                 
     * 
     */
    void setParameter(String value);

    /**
     * Gets a value indicating whether the "parameter" attribute is present.
     */
    boolean isSetParameter();

    /**
     * Drops the "parameter" attribute.
     */
    void unsetParameter();

}
