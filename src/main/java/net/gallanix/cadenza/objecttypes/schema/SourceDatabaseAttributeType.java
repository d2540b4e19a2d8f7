package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                 This is the attribute source in the database. (parameter is used only when a multiple values are retrieved)
 *             
 * 
 */
public interface SourceDatabaseAttributeType
    extends DatabaseAttributeType
{


    /**
     * 
     * 
     *                                     Parameter for a function which retrieves a value like (lowerbound).
     *                                 
     * 
     */
    String getParameter();

    /**
     * 
     * 
     *                                     Parameter for a function which retrieves a value like (lowerbound).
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
