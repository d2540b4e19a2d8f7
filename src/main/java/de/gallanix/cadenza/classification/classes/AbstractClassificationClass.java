package de.gallanix.cadenza.classification.classes;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

/**
 * Base of the classification classes: keeps the class name shown in legends and tables.
 */
public abstract class AbstractClassificationClass implements IClassificationClass {

  /**
   * Null until setName is called.
   */
  private String name;

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public AbstractClassificationClass clone() {
    // Shallow copy through Object.clone, so object fields of subclasses are shared with the
    // original.
    try {
      return (AbstractClassificationClass) super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new UnreachableCodeReachedException(e);
    }
  }
}
