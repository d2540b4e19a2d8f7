package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 defines the source of an attribute in Cadenza.
 *             
 * 
 */
public interface DatabaseAttributeMappingType
    extends AbstractAttributeMappingType
{


    /**
     * Gets the value of the dbFunctionSource property.
     * 
     * 
     * 
     * @see #setDbFunctionSource(DatabaseFunctionSourceType)
     * 
     */
    DatabaseFunctionSourceType getDbFunctionSource();

    /**
     * Sets the value of the dbFunctionSource property.
     * 
     * 
     * @see #getDbFunctionSource()
     */
    void setDbFunctionSource(DatabaseFunctionSourceType value);

    /**
     * Gets a value indicating whether the dbFunctionSource property is present.
     */
    boolean isSetDbFunctionSource();

    /**
     * Drops the dbFunctionSource property.
     */
    void unsetDbFunctionSource();

    /**
     * 
     * 
     *                                     This should contain the name of the database attribute (in CADENZA) like "sketchattribut#name".
     *                                 
     * 
     */
    DatabaseAttributeType getDbSource();

    /**
     * 
     * 
     *                                     This should contain the name of the database attribute (in CADENZA) like "sketchattribut#name".
     *                                 
     * 
     */
    void setDbSource(DatabaseAttributeType value);

    /**
     * Gets a value indicating whether the dbSource property is present.
     */
    boolean isSetDbSource();

    /**
     * Drops the dbSource property.
     */
    void unsetDbSource();

}
