/*
 * A source that hands out its text variables together as one array.
 */
package de.gallanix.cadenza.core.textvariables;

public interface ITextVariablesProvider {

  ITextVariable[] getTextVariables();
}
