package de.gallanix.lib.table;

import java.io.Serializable;

/**
 * Serializable so that column names can travel with serialized table descriptions.
 */
public interface IQualifiedColumnName extends Serializable {

  /** Not <code>null</code> */
  public String getSchemaName();

  /** Not <code>null</code> */
  public String getTableName();

  /** Not <code>null</code> */
  public String getColumnName();

  /** Not <code>null</code> */
  public String getName();
  
  /** Not <code>null</code> */
  public IQualifiedTableName getQualifiedTableName();
}
