/*
 * Base for the XML-bound attribute mappings. It holds the required destinationAttribute, bound by
 * field access as an XML attribute, and the database and result attribute mappings extend it with
 * their own sources.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractAttributeMapping")
public abstract class AbstractAttributeMapping {

  @XmlAttribute(required = true)
  protected String destinationAttribute;

  public String getDestinationAttribute() {
    return destinationAttribute;
  }

  public void setDestinationAttribute(String value) {
    this.destinationAttribute = value;
  }

  /**
   * True once any non-null value is present, even an empty string. Null means it was never given.
   */
  public boolean isSetDestinationAttribute() {
    if(destinationAttribute != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
