package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/**
 * 
 * 
 *                 describes mappings to other systems
 *             
 * 
 */
public interface MappingsType {


    /**
     * Gets the value of the dataSourceMapping property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataSourceMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataSourceMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link net.gallanix.cadenza.objecttypes.schema.DataSourceMappingType}
     * 
     * 
     */
    List getDataSourceMapping();

    /**
     * Gets a value indicating whether the dataSourceMapping property is present.
     */
    boolean isSetDataSourceMapping();

    /**
     * Drops the dataSourceMapping property.
     */
    void unsetDataSourceMapping();

}
