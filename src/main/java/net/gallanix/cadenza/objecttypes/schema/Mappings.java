/*
 * Holds the repeated dataSourceMapping elements, one per data source, as a live list created on
 * first access.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mappings", propOrder = { "dataSourceMapping" })
public class Mappings {

  @XmlElement(required = true)
  protected List<DataSourceMapping> dataSourceMapping;

  // Creates the list on first call, so the result is never null. With no setter, callers add to
  // the returned list directly.
  public List<DataSourceMapping> getDataSourceMapping() {
    if(dataSourceMapping == null) {
      dataSourceMapping = new ArrayList<DataSourceMapping>();
    }
    return this.dataSourceMapping;
  }

  // True only when at least one mapping is present. An empty list made by the getter counts as
  // unset.
  public boolean isSetDataSourceMapping() {
    if((dataSourceMapping != null) && (!dataSourceMapping.isEmpty())) {
      return true;
    }
    else {
      return false;
    }
  }

  // The next get then starts a new empty list.
  public void unsetDataSourceMapping() {
    this.dataSourceMapping = null;
  }

}
