/*
 * Names a table and keeps its attributes in the order they were added; that order sets the column
 * order of both the SELECT and the INSERT statements that DatabaseTableCopy builds.
 */
package de.gallanix.lib.auth.db.cache;

import java.util.ArrayList;
import java.util.List;

public class DatabaseTableDescription {

  private final String name;
  private final List<DatabaseAttributeDescription> attributes;

  public DatabaseTableDescription(String name) {
    this.name = name;
    attributes = new ArrayList<DatabaseAttributeDescription>();
  }

  public void addAttribute(DatabaseAttributeDescription attribute) {
    attributes.add(attribute);
  }

  public String getName() {
    return name;
  }

  public int getAttributeCount() {
    return attributes.size();
  }

  public DatabaseAttributeDescription getAttribute(int index) {
    return attributes.get(index);
  }

}
