/*
 * Maps the XML type ResultSource, whose only content is the required XML attribute
 * sourceAttribute, held in a field that JAXB reads and writes directly.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultSource")
public class ResultSource {

    @XmlAttribute(required = true)
    protected String sourceAttribute;

    public String getSourceAttribute() {
        return sourceAttribute;
    }

    public void setSourceAttribute(String value) {
        this.sourceAttribute = value;
    }

    /**
     * Null means the attribute was never set or unmarshalled.
     */
    public boolean isSetSourceAttribute() {
        return (this.sourceAttribute != null);
    }

}
