/*
 * Describes an object type by four optional parts: an attribute list, mappings, a print name and a
 * property list, each with get, set, presence test and clear. ObjectFactory builds
 * CadenzaObjectTypeTypeImpl for it, and its createAttributeListType, createMappingsType and
 * createPropertyListType build the values these setters take.
 */
package net.gallanix.cadenza.objecttypes.schema;

public interface CadenzaObjectTypeType
{

    public abstract AttributeListType getAttributeList();

    public abstract void setAttributeList(AttributeListType attributelisttype);

    public abstract boolean isSetAttributeList();

    public abstract void unsetAttributeList();

    public abstract MappingsType getMappings();

    public abstract void setMappings(MappingsType mappingstype);

    public abstract boolean isSetMappings();

    public abstract void unsetMappings();

    public abstract String getPrintName();

    public abstract void setPrintName(String s);

    public abstract boolean isSetPrintName();

    public abstract void unsetPrintName();

    public abstract PropertyListType getPropertyList();

    public abstract void setPropertyList(PropertyListType propertylisttype);

    public abstract boolean isSetPropertyList();

    public abstract void unsetPropertyList();
}
