/*
 * Marker for one kind of text variable; it adds no members to ITextVariable.
 */
package de.gallanix.cadenza.core.textvariables;

public interface IAttributeBasedTextVariable extends ITextVariable {

  // marker interface
}
