/*
 * Base for column attributes that fixes toString and hashes on the name alone, so subclass equals
 * methods must compare the name.
 */
package de.gallanix.cadenza.core.result;

public abstract class AbstractColumnAttribute implements IColumnAttribute {

  @Override
  public final String toString() {
    return getClass().getSimpleName() + '{' + getName() + ',' + getPrintName() + ',' + getType() + ',' + isVisible()
      + '}';
  }

  @Override
  public final int hashCode() {
    return getName().hashCode();
  }
}
