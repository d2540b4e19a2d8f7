/*
 * Wraps a schema name; two descriptions are equal when their names are equal, and the hash follows
 * the name.
 */
package de.gallanix.lib.sqlgenerator;

import java.io.Serializable;

/**
 * The schema that a table description is qualified with.
 */
public class SchemaDescription implements Serializable {

  private final String name;

  public SchemaDescription(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    // The names must not be null, here or in hashCode, because both call methods on them.
    return o instanceof SchemaDescription && ((SchemaDescription) o).name.equals(name);
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }
}
