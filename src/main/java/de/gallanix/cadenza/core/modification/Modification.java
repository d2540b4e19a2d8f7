/*
 * Stores one modification value; a non-null value counts as modified, and setting null returns it
 * to unmodified.
 */
package de.gallanix.cadenza.core.modification;

public class Modification<M> implements IModification<M> {

  private M modificationValue;

  public void setModificationValue(M value) {
    this.modificationValue = value;
  }

  public M getModificationValue() {
    return modificationValue;
  }

  /**
   * Only nullness is checked, so any non-null value counts, even one equal to the original.
   */
  public boolean isModified() {
    if (modificationValue != null) {
      return true;
    }
    return false;
  }
}
