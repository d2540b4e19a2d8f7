package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * 
 *                 Fixed attributes cannot be mapped! They are explicitely set.
 *             
 * 
 */
public interface FixedAttributeListType {


    /**
     * Gets the value of the fixedAttribute property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fixedAttribute property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFixedAttribute().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.FixedAttributeType}
     * 
     * 
     */
    List getFixedAttribute();

    /**
     * Gets a value indicating whether the fixedAttribute property is present.
     */
    boolean isSetFixedAttribute();

    /**
     * Drops the fixedAttribute property.
     */
    void unsetFixedAttribute();

}
