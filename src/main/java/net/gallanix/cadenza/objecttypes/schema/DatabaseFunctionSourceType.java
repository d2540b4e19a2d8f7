package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 Describes an input for a database function. This is currently only possible in relation with the TABLE - SELECTOR.
 *                 The function then is a valid SQL-Select-statement with correct wildcard '?'([parameter]).
 *                 Attributes from the TABLE-SELECTION (as sourceDbAttribute) will be put in order after the whereJoin-wildcard.
 *             
 * 
 */
public interface DatabaseFunctionSourceType {


    /**
     * 
     * 
     *                                     The function which should be executed.
     *                                 
     * 
     */
    String getFunction();

    /**
     * 
     * 
     *                                     The function which should be executed.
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
     * Gets the value of the sourceDbAttributeList property.
     * 
     * 
     * 
     * @see #setSourceDbAttributeList(SourceDatabaseAttributeListType)
     * 
     */
    SourceDatabaseAttributeListType getSourceDbAttributeList();

    /**
     * Sets the value of the sourceDbAttributeList property.
     * 
     * 
     * @see #getSourceDbAttributeList()
     */
    void setSourceDbAttributeList(SourceDatabaseAttributeListType value);

    /**
     * Gets a value indicating whether the sourceDbAttributeList property is present.
     */
    boolean isSetSourceDbAttributeList();

    /**
     * Drops the sourceDbAttributeList property.
     */
    void unsetSourceDbAttributeList();

}
