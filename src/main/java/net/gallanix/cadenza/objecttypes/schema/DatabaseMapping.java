/*
 * Groups the database side of a data source mapping: an optional tableAliasList, then the required
 * dbAttributeMappingList, in that element order.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseMapping", propOrder = { "tableAliasList", "dbAttributeMappingList" })
public class DatabaseMapping {

  protected TableAliasList tableAliasList;
  @XmlElement(required = true)
  protected DatabaseAttributeMappingList dbAttributeMappingList;

  public TableAliasList getTableAliasList() {
    return tableAliasList;
  }

  public void setTableAliasList(TableAliasList value) {
    this.tableAliasList = value;
  }

  public boolean isSetTableAliasList() {
    if(tableAliasList != null) {
      return true;
    }
    else {
      return false;
    }
  }

  // Returns null when the element is absent. The list inside it is created lazily, but this
  // wrapper is not.
  public DatabaseAttributeMappingList getDbAttributeMappingList() {
    return dbAttributeMappingList;
  }

  public void setDbAttributeMappingList(DatabaseAttributeMappingList value) {
    this.dbAttributeMappingList = value;
  }

  // Presence check only. An empty list inside still counts as set here.
  public boolean isSetDbAttributeMappingList() {
    if(dbAttributeMappingList != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
