/*
 * Description type for DDL statements that adds no members beyond its superclass.
 */
package de.gallanix.lib.server.db.description;

public class DBDDLDescription extends AbstractDBDescription
                              implements java.io.Serializable
{
  // is serializable
  private static final long serialVersionUID = 0L;

  public DBDDLDescription ()
  {
    super();
  }

} // end of de.gallanix.lib.server.db.description.DBDDLDescription
