/*
 * Declares the type, identifying key and display name that implementing objects expose.
 */
package de.gallanix.cadenza.core.information;

public interface ICadenzaObject {
  String getType();

  IObjectKey getObjectId();

  String getDisplayName();
}
