package net.gallanix.cadenza.pro.menu.config.generated.configuration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Statement call: a required data source element plus an optional name attribute, which is null
 * when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatmentCallType", propOrder = {
    "dataSource"
})
public class StatmentCallType {

  // The data source is a child element, while name is an attribute; swapping the annotations
  // changes the expected XML.
  @XmlElement(required = true)
  protected DataSourceType dataSource;
  @XmlAttribute
  protected String name;

  /**
   * Gets the value of the dataSource property.
   * 
   * @return possible object is {@link DataSourceType }
   */
  public DataSourceType getDataSource() {
    return dataSource;
  }

  /**
   * Sets the value of the dataSource property.
   * 
   * @param value allowed object is {@link DataSourceType }
   */
  public void setDataSource(DataSourceType value) {
    this.dataSource = value;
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
   * Checks whether the dataSource property is set.
   */
  public boolean isSetDataSource() {
    return (this.dataSource != null);
  }

  /**
   * Checks whether the name property is set.
   */
  public boolean isSetName() {
    return (this.name != null);
  }

}
