/*
 * Property error handler that ignores every report of an absent property.
 */
package de.gallanix.cadenza.core.resolve;

public class DummyErrorHandler implements IPropertyErrorHandler {

  public void systemPropertyAbsent(String propName) {
    // Do nothing
  }
}
