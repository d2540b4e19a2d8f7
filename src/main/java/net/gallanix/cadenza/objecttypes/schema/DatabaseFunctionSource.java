/*
 * Describes a value computed by a function from database columns: a required sourceDbAttributeList
 * element followed by a required function element.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseFunctionSource", propOrder = { "sourceDbAttributeList", "function" })
public class DatabaseFunctionSource {

  @XmlElement(required = true)
  protected SourceDatabaseAttributeList sourceDbAttributeList;
  // function is a child element, not an XML attribute, and it is bound to that element's text.
  @XmlElement(required = true)
  protected String function;

  public SourceDatabaseAttributeList getSourceDbAttributeList() {
    return sourceDbAttributeList;
  }

  public void setSourceDbAttributeList(SourceDatabaseAttributeList value) {
    this.sourceDbAttributeList = value;
  }

  // Required in the schema, yet null here if it is missing from the XML or was never set.
  public boolean isSetSourceDbAttributeList() {
    if(sourceDbAttributeList != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public String getFunction() {
    return function;
  }

  public void setFunction(String value) {
    this.function = value;
  }

  public boolean isSetFunction() {
    if(function != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
