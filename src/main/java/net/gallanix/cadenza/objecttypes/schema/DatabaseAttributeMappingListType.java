package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * Database mapping holds a list of DB mapping entries.
 *         
 * 
 */
public interface DatabaseAttributeMappingListType {


    /**
     * Gets the value of the dbAttributeMapping property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dbAttributeMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDbAttributeMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.DatabaseAttributeMappingType}
     * 
     * 
     */
    List getDbAttributeMapping();

    /**
     * Gets a value indicating whether the dbAttributeMapping property is present.
     */
    boolean isSetDbAttributeMapping();

    /**
     * Drops the dbAttributeMapping property.
     */
    void unsetDbAttributeMapping();

}
