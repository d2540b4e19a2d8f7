/*
 * Mutable, serializable type of protected objects whose equality and hash code depend only on the
 * id. Names are ignored when comparing. Changing the id changes the hash code of a type already
 * stored in a hash-based collection.
 */
package de.gallanix.lib.auth.security;

import java.io.Serializable;
import java.util.Objects;

/**
 * A type of protected objects with id and name; types are equal when their ids are.
 */
public class DefaultObjectType implements IObjectType, Serializable {

  private Integer id;
  private String name;

  public DefaultObjectType(Integer id, String name) {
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
    // Objects.equals makes two types with null ids equal, and a DefaultGroup with the same id is
    // never equal, because the class test fails.
    return object instanceof DefaultObjectType && Objects.equals(id, ((DefaultObjectType) object).id);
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
