/*
 * Describes a single attribute by its name and its AttributeType.
 */
package de.gallanix.lib.attribute;

public interface IAtomicAttributeDescription {

  public String getName();

  public AttributeType getType();
}
