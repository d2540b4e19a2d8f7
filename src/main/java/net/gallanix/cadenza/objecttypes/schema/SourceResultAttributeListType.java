package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * 
 *                 List will be used in the order of appearance. Needs valid SQL-Select-statement.
 *             
 * 
 */
public interface SourceResultAttributeListType {


    /**
     * Gets the value of the sourceResultAttribute property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sourceResultAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSourceResultAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.SourceResultAttributeType}
     * 
     * 
     */
    List getSourceResultAttribute();

    /**
     * Gets a value indicating whether the sourceResultAttribute property is present.
     */
    boolean isSetSourceResultAttribute();

    /**
     * Drops the sourceResultAttribute property.
     */
    void unsetSourceResultAttribute();

}
