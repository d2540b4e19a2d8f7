/*
 * Names a database column through the required attribute XML attribute and the optional schema and
 * table XML attributes, all strings bound by field access. Each has an isSet check that is true
 * once its value is non-null.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseAttribute")
public class DatabaseAttribute {

  @XmlAttribute(required = true)
  protected String attribute;
  /**
   * Unlike Attribute.getType, no default is supplied. getSchema and getTable return null when
   * these are omitted.
   */
  @XmlAttribute
  protected String schema;
  @XmlAttribute
  protected String table;

  public String getAttribute() {
    return attribute;
  }

  public void setAttribute(String value) {
    this.attribute = value;
  }

  public boolean isSetAttribute() {
    if(attribute != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public String getSchema() {
    return schema;
  }

  public void setSchema(String value) {
    this.schema = value;
  }

  /**
   * True for any non-null value, including an empty string.
   */
  public boolean isSetSchema() {
    if(schema != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public String getTable() {
    return table;
  }

  public void setTable(String value) {
    this.table = value;
  }

  public boolean isSetTable() {
    if(table != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
