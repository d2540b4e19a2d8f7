package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 defines the source of a attribute in Cadenza
 *             
 * 
 */
public interface ResultAttributeMappingType
    extends AbstractAttributeMappingType
{


    /**
     * Gets the value of the resultSource property.
     * 
     * 
     * 
     * @see #setResultSource(ResultSourceType)
     * 
     */
    ResultSourceType getResultSource();

    /**
     * Sets the value of the resultSource property.
     * 
     * 
     * @see #getResultSource()
     */
    void setResultSource(ResultSourceType value);

    /**
     * Gets a value indicating whether the resultSource property is present.
     */
    boolean isSetResultSource();

    /**
     * Drops the resultSource property.
     */
    void unsetResultSource();

    /**
     * Gets the value of the resultFunctionSource property.
     * 
     * 
     * 
     * @see #setResultFunctionSource(ResultFunctionSourceType)
     * 
     */
    ResultFunctionSourceType getResultFunctionSource();

    /**
     * Sets the value of the resultFunctionSource property.
     * 
     * 
     * @see #getResultFunctionSource()
     */
    void setResultFunctionSource(ResultFunctionSourceType value);

    /**
     * Gets a value indicating whether the resultFunctionSource property is present.
     */
    boolean isSetResultFunctionSource();

    /**
     * Drops the resultFunctionSource property.
     */
    void unsetResultFunctionSource();

}
