package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * 
 *                 ResultMapping maps a selected source to the destination attribute.
 *                 Retrieval of multiple attributes from at least one source is possible. Source containes dataSource as well as the source Attribute in the dataSource context.
 *             
 * 
 */
public interface ResultMappingType {


    /**
     * Gets the value of the resultAttributeMapping property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the resultAttributeMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getResultAttributeMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.ResultAttributeMappingType}
     * 
     * 
     */
    List getResultAttributeMapping();

    /**
     * Gets a value indicating whether the resultAttributeMapping property is present.
     */
    boolean isSetResultAttributeMapping();

    /**
     * Drops the resultAttributeMapping property.
     */
    void unsetResultAttributeMapping();

}
