/*
 * Holds an int id and a name that cannot change; toString yields the bare name, so only the name
 * appears wherever the object is printed.
 */
package de.gallanix.cadenza.core.data;

/**
 * Immutable pair of id and name.
 */
public class NamedId implements INamedId {

  private final int id;
  private final String name;

  public NamedId(int id, String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
