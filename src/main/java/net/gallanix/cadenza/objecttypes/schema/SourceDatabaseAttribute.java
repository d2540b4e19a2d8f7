/*
 * Extends the JAXB type DatabaseAttribute with one required XML attribute, parameter, so an
 * element of this type carries whatever DatabaseAttribute binds plus parameter.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceDatabaseAttribute")
public class SourceDatabaseAttribute
    extends DatabaseAttribute
{

    @XmlAttribute(required = true)
    protected String parameter;

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String value) {
        this.parameter = value;
    }

    /**
     * Checks only for null, so an empty string counts as set.
     */
    public boolean isSetParameter() {
        return (this.parameter!= null);
    }

}
