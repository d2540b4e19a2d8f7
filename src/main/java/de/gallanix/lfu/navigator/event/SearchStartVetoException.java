/*
 * Checked exception that searchWillStart may throw to keep a search from starting.
 */
package de.gallanix.lfu.navigator.event;

public class SearchStartVetoException extends Exception {

  public SearchStartVetoException() {
    super();
  }

  /**
   * @param message
   */
  public SearchStartVetoException(String message) {
    super(message);
  }

}
