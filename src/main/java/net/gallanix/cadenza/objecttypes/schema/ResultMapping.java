/*
 * Holds the repeated resultAttributeMapping elements of the XML type ResultMapping in one list
 * field that JAXB binds directly.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultMapping", propOrder = {
    "resultAttributeMapping"
})
public class ResultMapping {

    @XmlElement(required = true)
    protected List<ResultAttributeMapping> resultAttributeMapping;

    // Creates the list on first access, so the result is never null; callers add mappings to this
    // returned live list, since there is no setter.
    public List<ResultAttributeMapping> getResultAttributeMapping() {
        if (resultAttributeMapping == null) {
            resultAttributeMapping = new ArrayList<ResultAttributeMapping>();
        }
        return this.resultAttributeMapping;
    }

    // Unlike the single-value checks, this treats an empty list as unset.
    public boolean isSetResultAttributeMapping() {
        return ((this.resultAttributeMapping!= null)&&(!this.resultAttributeMapping.isEmpty()));
    }

    public void unsetResultAttributeMapping() {
        this.resultAttributeMapping = null;
    }

}
