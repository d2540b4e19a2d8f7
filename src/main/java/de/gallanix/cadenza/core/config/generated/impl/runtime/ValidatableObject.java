/*
 * Serializable content that also supplies an MSV validator declaration and its primary interface
 * class.
 */
package de.gallanix.cadenza.core.config.generated.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject extends XMLSerializable {
  public DocumentDeclaration createRawValidator();


  public Class getPrimaryInterface();
}
