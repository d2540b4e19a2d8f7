package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * List of possible attributes. Each of these attributes is 
 *          represented as property in Cadenza.
 *      
 * 
 */
public interface AttributeListType {


    /**
     * Gets the value of the attribute property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the attribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.AttributeType}
     * 
     * 
     */
    List getAttribute();

    /**
     * Gets a value indicating whether the attribute property is present.
     */
    boolean isSetAttribute();

    /**
     * Drops the attribute property.
     */
    void unsetAttribute();

}
