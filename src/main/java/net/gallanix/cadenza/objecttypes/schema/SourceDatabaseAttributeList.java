/*
 * Wraps the repeated sourceDbAttribute elements of the XML type SourceDatabaseAttributeList in a
 * list field that JAXB binds directly.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceDatabaseAttributeList", propOrder = {
    "sourceDbAttribute"
})
public class SourceDatabaseAttributeList {

    @XmlElement(required = true)
    protected List<SourceDatabaseAttribute> sourceDbAttribute;

    // Allocates the list on first access so the result is never null; callers add entries to this
    // live list rather than through a setter.
    public List<SourceDatabaseAttribute> getSourceDbAttribute() {
        if (sourceDbAttribute == null) {
            sourceDbAttribute = new ArrayList<SourceDatabaseAttribute>();
        }
        return this.sourceDbAttribute;
    }

    public boolean isSetSourceDbAttribute() {
        return ((this.sourceDbAttribute!= null)&&(!this.sourceDbAttribute.isEmpty()));
    }

    // Drops the list; the next getter call starts a fresh empty one.
    public void unsetSourceDbAttribute() {
        this.sourceDbAttribute = null;
    }

}
