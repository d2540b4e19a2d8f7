/*
 * Extends the destination-attribute mapping with two optional sources: a plain column in dbSource,
 * or a function over source columns in dbFunctionSource. They appear in that element order, and
 * the two fields are independent, so either, both or neither may be set.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseAttributeMapping", propOrder = { "dbSource", "dbFunctionSource" })
public class DatabaseAttributeMapping
    extends AbstractAttributeMapping {

  protected DatabaseAttribute dbSource;
  protected DatabaseFunctionSource dbFunctionSource;

  public DatabaseAttribute getDbSource() {
    return dbSource;
  }

  public void setDbSource(DatabaseAttribute value) {
    this.dbSource = value;
  }

  // Null means the XML had no dbSource element.
  public boolean isSetDbSource() {
    if(dbSource != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public DatabaseFunctionSource getDbFunctionSource() {
    return dbFunctionSource;
  }

  public void setDbFunctionSource(DatabaseFunctionSource value) {
    this.dbFunctionSource = value;
  }

  // Null means the XML had no dbFunctionSource element.
  public boolean isSetDbFunctionSource() {
    if(dbFunctionSource != null) {
      return true;
    }
    else {
      return false;
    }
  }

}
