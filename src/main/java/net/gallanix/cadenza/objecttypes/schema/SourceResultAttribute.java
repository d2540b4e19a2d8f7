/*
 * Maps the XML type SourceResultAttribute, an element with two required XML attributes, attribute
 * and parameter, stored as fields that JAXB accesses directly.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceResultAttribute")
public class SourceResultAttribute {

    @XmlAttribute(required = true)
    protected String attribute;
    /**
     * Required only in the schema sense: nothing here rejects a null value, and isSetParameter
     * then reports it as unset.
     */
    @XmlAttribute(required = true)
    protected String parameter;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String value) {
        this.attribute = value;
    }

    public boolean isSetAttribute() {
        return (this.attribute != null);
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String value) {
        this.parameter = value;
    }

    public boolean isSetParameter() {
        return (this.parameter!= null);
    }

}
