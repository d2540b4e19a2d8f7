package net.gallanix.cadenza.pro.menu.config.generated.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Data source reference held as two XML attributes. Both are optional, so either getter may return
 * null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceType")
public class DataSourceType {

  @XmlAttribute
  protected String category;
  @XmlAttribute
  protected String name;

  /**
   * Gets the value of the category property.
   * 
   * @return possible object is {@link String }
   */
  public String getCategory() {
    return category;
  }

  /**
   * Sets the value of the category property.
   * 
   * @param value allowed object is {@link String }
   */
  public void setCategory(String value) {
    this.category = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value allowed object is {@link String }
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Checks whether the category property is set.
   */
  public boolean isSetCategory() {
    return (this.category != null);
  }

  /**
   * Checks whether the name property is set.
   */
  public boolean isSetName() {
    return (this.name != null);
  }

}
