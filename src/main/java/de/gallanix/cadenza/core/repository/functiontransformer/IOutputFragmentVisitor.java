/*
 * Receives fragments through overloads, one for text fragments, one for argument fragments.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

public interface IOutputFragmentVisitor {

  public void visit(TextOutputFragment fragment);

  public void visit(ArgumentOutputFragment fragment);
}
