/*
 * Defines a key that can be rendered as a single string value.
 */
package de.gallanix.cadenza.core.information;

public interface IObjectKey {

  public String getAsString();

}
