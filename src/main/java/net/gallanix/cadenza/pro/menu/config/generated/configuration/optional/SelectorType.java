package net.gallanix.cadenza.pro.menu.config.generated.configuration.optional;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/** A selector of the repository that a menu action opens, named by its repository name. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectorType")
public class SelectorType {

  @XmlAttribute(required = true)
  protected String name;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    this.name = value;
  }

  /**
   * False until a name is set, and false again after setName(null).
   */
  public boolean isSetName() {
    return (this.name != null);
  }
}
