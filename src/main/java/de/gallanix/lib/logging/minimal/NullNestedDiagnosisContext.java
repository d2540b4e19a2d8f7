/*
 * Implements the nested diagnostic context with no state: pushes and removals do nothing, pop
 * returns an empty string, and cloneStack returns a new empty stack on each call.
 */
package de.gallanix.lib.logging.minimal;

import de.gallanix.lib.logging.INestedDiagnosisContext;

import java.util.Stack;

public final class NullNestedDiagnosisContext implements INestedDiagnosisContext {

  @Override
  public void push(String context) {
  }

  @Override
  public String pop() {
    return "";
  }

  @Override
  public Stack<Object> cloneStack() {
    return new Stack<Object>();
  }

  @Override
  public void inherit(Stack<?> context) {
  }

  @Override
  public void remove() {
  }
}
