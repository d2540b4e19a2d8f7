/*
 * Holds an optional Boolean override in which null means no modification. isModified is true only
 * while a non-null value is set, and setting null clears the override again.
 */
package de.gallanix.cadenza.core.modification;

public class BooleanModification implements IBooleanModification {

  private Boolean modificationValue;

  @Override
  public void setModificationValue(Boolean value) {
    modificationValue = value;
  }

  @Override
  public Boolean getModificationValue() {
    return modificationValue;
  }

  @Override
  public boolean isModified() {
    return modificationValue != null;
  }

}
