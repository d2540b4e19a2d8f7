package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 Describes an input for a function. This means a valid SQL-SELECT with correct wildcards.
 *             
 * 
 */
public interface ResultFunctionSourceType {


    /**
     * 
     * 
     *                                     Function that is called.
     *                                 
     * 
     */
    String getFunction();

    /**
     * 
     * 
     *                                     Function that is called.
     *                                 
     * 
     */
    void setFunction(String value);

    /**
     * Gets a value indicating whether the "function" attribute is present.
     */
    boolean isSetFunction();

    /**
     * Drops the "function" attribute.
     */
    void unsetFunction();

    /**
     * Gets the value of the sourceResultAttributeList property.
     * 
     * 
     * 
     * @see #setSourceResultAttributeList(SourceResultAttributeListType)
     * 
     */
    SourceResultAttributeListType getSourceResultAttributeList();

    /**
     * Sets the value of the sourceResultAttributeList property.
     * 
     * 
     * @see #getSourceResultAttributeList()
     */
    void setSourceResultAttributeList(SourceResultAttributeListType value);

    /**
     * Gets a value indicating whether the sourceResultAttributeList property is present.
     */
    boolean isSetSourceResultAttributeList();

    /**
     * Drops the sourceResultAttributeList property.
     */
    void unsetSourceResultAttributeList();

}
