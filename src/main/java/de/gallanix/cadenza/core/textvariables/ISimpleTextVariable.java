/*
 * A plain name-value string pair; it does not extend ITextVariable.
 */
package de.gallanix.cadenza.core.textvariables;

public interface ISimpleTextVariable {

  String getName();

  String getValue();
}
