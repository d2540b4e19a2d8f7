package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * 
 *                 List of properties
 *             
 * 
 */
public interface PropertyListType {


    /**
     * Gets the value of the property property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the property property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProperty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.PropertyType}
     * 
     * 
     */
    List getProperty();

    /**
     * Gets a value indicating whether the property property is present.
     */
    boolean isSetProperty();

    /**
     * Drops the property property.
     */
    void unsetProperty();

}
