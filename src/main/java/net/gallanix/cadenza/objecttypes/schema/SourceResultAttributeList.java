/*
 * Holds the sourceResultAttribute elements of the XML type SourceResultAttributeList;
 * ResultFunctionSource embeds one such list as its first child element.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SourceResultAttributeList", propOrder = {
    "sourceResultAttribute"
})
public class SourceResultAttributeList {

    @XmlElement(required = true)
    protected List<SourceResultAttribute> sourceResultAttribute;

    // Creates the list lazily, so an instance built in code still returns an empty list instead of
    // null; the returned list is the stored one, not a copy.
    public List<SourceResultAttribute> getSourceResultAttribute() {
        if (sourceResultAttribute == null) {
            sourceResultAttribute = new ArrayList<SourceResultAttribute>();
        }
        return this.sourceResultAttribute;
    }

    public boolean isSetSourceResultAttribute() {
        return ((this.sourceResultAttribute!= null)&&(!this.sourceResultAttribute.isEmpty()));
    }

    public void unsetSourceResultAttribute() {
        this.sourceResultAttribute = null;
    }

}
