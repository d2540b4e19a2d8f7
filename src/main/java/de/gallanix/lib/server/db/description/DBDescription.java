package de.gallanix.lib.server.db.description;

public interface DBDescription
{
  // describe all DBTables which are within the DBDescription!
  DBTable[] getDBTables ();

  /**
   * removes all definitions for reuse - e.g. only add columns, not selections
   * etc.
   */
  void clear ();
} // end of de.gallanix.lib.server.db.description.DBDescription
