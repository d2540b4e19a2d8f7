/*
 * A text variable with a name and a print name, which hands itself to a visitor.
 */
package de.gallanix.cadenza.core.textvariables;

public interface ITextVariable {

  String getName();

  String getPrintName();

  void accept(ITextVariableVisitor visitor);
}
