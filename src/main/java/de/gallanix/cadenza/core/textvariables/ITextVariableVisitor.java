/*
 * A visitor with one callback per variable kind; every callback takes plain ITextVariable, so any
 * narrower type must be cast.
 */
package de.gallanix.cadenza.core.textvariables;

public interface ITextVariableVisitor {

  void visitDateVariable(ITextVariable variable);

  void visitPageCountVariable(ITextVariable variable);

  void visitPageNumberVariable(ITextVariable variable);

  void visitDistinctAttributeValue(ITextVariable variable);
}
