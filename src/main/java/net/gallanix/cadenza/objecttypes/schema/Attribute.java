/*
 * Describes an attribute bound to XML: an optional visualization child element, plus key, name and
 * type XML attributes. Getters supply defaults where a value is absent, and the isSet methods tell
 * an absent value from a given one.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attribute", propOrder = { "visualization" })
public class Attribute {

  protected Visualization visualization;
  // A boxed Boolean, so an absent key attribute stays distinct from an explicit false.
  @XmlAttribute
  protected Boolean key;
  @XmlAttribute(required = true)
  protected String name;
  @XmlAttribute
  protected String type;

  public Visualization getVisualization() {
    return visualization;
  }

  public void setVisualization(Visualization value) {
    this.visualization = value;
  }

  public boolean isSetVisualization() {
    if(visualization != null) {
      return true;
    }
    else {
      return false;
    }
  }

  // An absent key reads as false. Only isSetKey shows whether false was actually given.
  public boolean isKey() {
    if(key == null) {
      return false;
    }
    else {
      return key;
    }
  }

  // The value is autoboxed, so after any call isSetKey is true, even for false. unsetKey returns
  // the field to absent.
  public void setKey(boolean value) {
    this.key = value;
  }

  public boolean isSetKey() {
    if(key != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public void unsetKey() {
    this.key = null;
  }

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  public boolean isSetName() {
    if(name != null) {
      return true;
    }
    else {
      return false;
    }
  }

  // An absent type reads as "String" while isSetType still reports false. Use isSetType to learn
  // whether the XML named a type at all.
  public String getType() {
    if(type == null) {
      return "String";
    }
    else {
      return type;
    }
  }

  public void setType(String value) {
    this.type = value;
  }

  public boolean isSetType() {
    if(type != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
