package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * 
 *                 source attributes to set in a database function
 *             
 * 
 */
public interface SourceDatabaseAttributeListType {


    /**
     * Gets the value of the sourceDbAttribute property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sourceDbAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSourceDbAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.SourceDatabaseAttributeType}
     * 
     * 
     */
    List getSourceDbAttribute();

    /**
     * Gets a value indicating whether the sourceDbAttribute property is present.
     */
    boolean isSetSourceDbAttribute();

    /**
     * Drops the sourceDbAttribute property.
     */
    void unsetSourceDbAttribute();

}
