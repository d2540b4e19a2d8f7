/*
 * Describes a key as an array of atomic attribute descriptions.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.lib.attribute.IAtomicAttributeDescription;

public interface IKeyAttributeDescription {
  public IAtomicAttributeDescription[] getAtomicAttributeDescriptions();
}
