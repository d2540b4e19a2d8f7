/*
 * Holds an ordered list of table descriptions; DatabaseTableCopy copies the tables by index in the
 * order they were added, and it allows duplicates.
 */
package de.gallanix.lib.auth.db.cache;

import java.util.ArrayList;
import java.util.List;

public class DatabaseSchemaDescription {

  private final List<DatabaseTableDescription> tables = new ArrayList<DatabaseTableDescription>();

  public void addTable(DatabaseTableDescription tableDesc) {
    tables.add(tableDesc);
  }

  public int getTableCount() {
    return tables.size();
  }

  public DatabaseTableDescription getTable(int index) {
    return tables.get(index);
  }

}
