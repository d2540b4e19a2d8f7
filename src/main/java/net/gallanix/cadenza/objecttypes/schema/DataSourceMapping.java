/*
 * Binds the mapping for one data source. It has the required dataSource XML attribute and optional
 * resultMapping, autoChaining and dbMapping child elements, and propOrder fixes that element
 * order. Each member has a getter, a setter and an isSet null check.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataSourceMapping", propOrder = { "resultMapping", "autoChaining", "dbMapping" })
public class DataSourceMapping {

  // These fields carry no annotation, so field access binds them as child elements named after the
  // fields.
  protected ResultMapping resultMapping;
  protected AutoChaining autoChaining;
  protected DatabaseMapping dbMapping;
  // Required in the schema, yet still null until it is set or read from XML. isSetDataSource
  // reports which case holds.
  @XmlAttribute(required = true)
  protected String dataSource;

  public ResultMapping getResultMapping() {
    return resultMapping;
  }

  public void setResultMapping(ResultMapping value) {
    this.resultMapping = value;
  }

  public boolean isSetResultMapping() {
    if(resultMapping != null) {
      return true;
    }
    else {
      return false;
    }
  }

  // Returns null when the element is absent. No empty object is created here.
  public AutoChaining getAutoChaining() {
    return autoChaining;
  }

  public void setAutoChaining(AutoChaining value) {
    this.autoChaining = value;
  }

  public boolean isSetAutoChaining() {
    if(autoChaining != null) {
      return true;
    }
    else {
      return false;
    }
  }

  // Null when the XML has no dbMapping element. Check isSetDbMapping before navigating into it.
  public DatabaseMapping getDbMapping() {
    return dbMapping;
  }

  public void setDbMapping(DatabaseMapping value) {
    this.dbMapping = value;
  }

  public boolean isSetDbMapping() {
    if(dbMapping != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public String getDataSource() {
    return dataSource;
  }

  public void setDataSource(String value) {
    this.dataSource = value;
  }

  public boolean isSetDataSource() {
    if(dataSource != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
