/*
 * JAXB binds this class to the XML type ResultFunctionSource and reads and writes its two fields
 * directly, because access is by field. On output the list of source result attributes is written
 * before the function element, as propOrder fixes.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultFunctionSource", propOrder = {
    "sourceResultAttributeList",
    "function"
})
public class ResultFunctionSource {

    @XmlElement(required = true)
    protected SourceResultAttributeList sourceResultAttributeList;
    @XmlElement(required = true)
    protected String function;

    public SourceResultAttributeList getSourceResultAttributeList() {
        return sourceResultAttributeList;
    }

    public void setSourceResultAttributeList(SourceResultAttributeList value) {
        this.sourceResultAttributeList = value;
    }

    // Tests only for null, so an empty list object still counts as set.
    public boolean isSetSourceResultAttributeList() {
        return (this.sourceResultAttributeList != null);
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String value) {
        this.function = value;
    }

    public boolean isSetFunction() {
        return (this.function != null);
    }

}
