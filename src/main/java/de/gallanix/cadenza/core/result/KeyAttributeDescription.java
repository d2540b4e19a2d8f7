/*
 * Key description built from an array of atomic attribute descriptions; the getter returns the
 * same array it was given.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.lib.attribute.IAtomicAttributeDescription;

public class KeyAttributeDescription implements IKeyAttributeDescription {

  private final IAtomicAttributeDescription[] atomicAttributeDescriptions;

  public KeyAttributeDescription(IAtomicAttributeDescription[] atomicAttributeDescriptions) {
    // No null check is made, so a null array is stored and later returned.
    this.atomicAttributeDescriptions = atomicAttributeDescriptions;
  }

  @Override
  public IAtomicAttributeDescription[] getAtomicAttributeDescriptions() {
    return atomicAttributeDescriptions;
  }

}
