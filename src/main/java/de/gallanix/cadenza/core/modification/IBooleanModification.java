/*
 * Contract for an optional Boolean value, together with a check for whether a value is set.
 */
package de.gallanix.cadenza.core.modification;

public interface IBooleanModification {

  public void setModificationValue(Boolean visible);

  public Boolean getModificationValue();

  public boolean isModified();

}
