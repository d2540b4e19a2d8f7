/*
 * Holds the optional selectorName XML attribute of the autoChaining element that DataSourceMapping
 * carries.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AutoChaining")
public class AutoChaining {

  @XmlAttribute
  protected String selectorName;

  public String getSelectorName() {
    return selectorName;
  }

  public void setSelectorName(String value) {
    this.selectorName = value;
  }

  /**
   * Null means the attribute was absent. An empty string still counts as set.
   */
  public boolean isSetSelectorName() {
    if(selectorName != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
