package de.gallanix.lib.auth.db.cache;

import de.gallanix.lib.attribute.AttributeType;

/**
 * A column of a user management table: name and type.
 */
public class DatabaseAttributeDescription {

  private final String name;
  private final AttributeType type;

  /**
   * Neither value is checked, so a null name or type is stored as given.
   */
  public DatabaseAttributeDescription(String name, AttributeType type) {
    this.name = name;
    this.type = type;
  }

  public String getName() {
    return name;
  }

  public AttributeType getType() {
    return type;
  }
}
