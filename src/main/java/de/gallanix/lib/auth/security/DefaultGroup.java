/*
 * Mutable, serializable group whose equality and hash code depend only on the id. Two groups with
 * the same id but different names are equal. Changing the id changes the hash code of a group
 * already stored in a hash-based collection.
 */
package de.gallanix.lib.auth.security;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user group with id and name; groups are equal when their ids are.
 */
public class DefaultGroup implements IGroup, Serializable {

  private Integer id;
  private String name;

  public DefaultGroup(Integer id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public Integer getId() {
    return id;
  }

  @Override
  public void setId(Integer id) {
    this.id = id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public boolean equals(Object object) {
    // Two groups whose ids are both null also count as equal, because Objects.equals treats null
    // equal to null.
    return object instanceof DefaultGroup && Objects.equals(id, ((DefaultGroup) object).id);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id);
  }

  @Override
  public String toString() {
    // Shows the name, which may be null.
    return name;
  }
}
