/*
 * Checked exception that a SearchWillStartListener throws to object to a search, with or without a
 * message.
 */
package de.gallanix.cadenza.pro.navigator.event;

public class SearchStartVetoException extends Exception {

  public SearchStartVetoException() {
    super();
  }
  
  public SearchStartVetoException(String msg) {
    super(msg);  
  }
}
