/*
 * Declares a stack of context strings with push and pop, plus copying, inheriting and removing the
 * whole stack.
 */
package de.gallanix.lib.logging;

import java.util.Stack;

public interface INestedDiagnosisContext {

  public void push(String context);

  public String pop();

  public Stack<?> cloneStack();

  public void inherit(Stack<?> stack);

  public void remove();
}
