/*
 * Contract for a state change that implementers can carry out or cancel.
 */
package de.gallanix.tools.auth.view;

public interface IStateChange {

  public void performChange();
  public void cancelChange();

}
