package net.gallanix.cadenza.objecttypes.schema;

/**
 * 
 * 
 *                                 this mapping describes the source of an attribute in terms of origin database attributes or some other source as defined in mappingSource - type.
 *                     
 * 
 */
public interface DatabaseMappingType {


    /**
     * Gets the value of the dbAttributeMappingList property.
     * 
     * 
     * 
     * @see #setDbAttributeMappingList(DatabaseAttributeMappingListType)
     * 
     */
    DatabaseAttributeMappingListType getDbAttributeMappingList();

    /**
     * Sets the value of the dbAttributeMappingList property.
     * 
     * 
     * @see #getDbAttributeMappingList()
     */
    void setDbAttributeMappingList(DatabaseAttributeMappingListType value);

    /**
     * Gets a value indicating whether the dbAttributeMappingList property is present.
     */
    boolean isSetDbAttributeMappingList();

    /**
     * Drops the dbAttributeMappingList property.
     */
    void unsetDbAttributeMappingList();

    /**
     * Gets the value of the tableAliasList property.
     * 
     * 
     * 
     * @see #setTableAliasList(TableAliasListType)
     * 
     */
    TableAliasListType getTableAliasList();

    /**
     * Sets the value of the tableAliasList property.
     * 
     * 
     * @see #getTableAliasList()
     */
    void setTableAliasList(TableAliasListType value);

    /**
     * Gets a value indicating whether the tableAliasList property is present.
     */
    boolean isSetTableAliasList();

    /**
     * Drops the tableAliasList property.
     */
    void unsetTableAliasList();

}
