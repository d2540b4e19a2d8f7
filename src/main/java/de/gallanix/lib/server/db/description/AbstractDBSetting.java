/*
 * Pairs a database column with a value. The column is set only through the constructor, while the
 * value can be replaced later.
 */
package de.gallanix.lib.server.db.description;

import java.io.Serializable;

public class AbstractDBSetting implements Serializable {

  // is serializable
  private static final long serialVersionUID = 0L;

  /**
   * Untyped, so any value, including null, is stored as given.
   */
  protected Object value;
  protected DBColumn column;

  public AbstractDBSetting (DBColumn column, Object value)
  {
    this.column = column;
    this.value = value;
  }

  public DBColumn getDBColumn ()
  {
    return column;
  }

  public Object getValue ()
  {
    return value;
  }

  public void setValue (Object newValue)
  {
    this.value = newValue;
  }

} // end of de.gallanix.lib.server.db.description.AbstractDBSetting
