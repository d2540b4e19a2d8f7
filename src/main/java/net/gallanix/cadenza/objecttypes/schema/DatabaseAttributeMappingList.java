/*
 * Holds the repeated dbAttributeMapping elements as a live list that is created on first access.
 */
package net.gallanix.cadenza.objecttypes.schema;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseAttributeMappingList", propOrder = { "dbAttributeMapping" })
public class DatabaseAttributeMappingList {

  @XmlElement(required = true)
  protected List<DatabaseAttributeMapping> dbAttributeMapping;

  // Creates the list on first call, so this never returns null. There is no setter, so callers add
  // to the returned list itself.
  public List<DatabaseAttributeMapping> getDbAttributeMapping() {
    if(dbAttributeMapping == null) {
      dbAttributeMapping = new ArrayList<DatabaseAttributeMapping>();
    }
    return this.dbAttributeMapping;
  }

  // True only when the list holds at least one mapping. An empty list made by the getter still
  // counts as unset.
  public boolean isSetDbAttributeMapping() {
    if((dbAttributeMapping != null) && (!dbAttributeMapping.isEmpty())) {
      return true;
    }
    else {
      return false;
    }
  }

  // After this, the next get creates a new empty list.
  public void unsetDbAttributeMapping() {
    this.dbAttributeMapping = null;
  }

}
