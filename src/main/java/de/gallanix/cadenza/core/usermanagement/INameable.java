package de.gallanix.cadenza.core.usermanagement;

/**
 * Allows setting a name.
 * 
 */
public interface INameable {

  /**
   * The final modifier here does not bind implementing classes' parameters.
   */
  public void setName(final String name);

}
