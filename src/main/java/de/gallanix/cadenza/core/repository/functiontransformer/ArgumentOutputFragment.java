/*
 * Marks a place in a transformation's output where the argument bound to the named parameter is
 * inserted.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

public class ArgumentOutputFragment implements IOutputFragment {

  private final String argumentName;

  public ArgumentOutputFragment(String argumentName) {
    this.argumentName = argumentName;
  }

  public String getArgumentName() {
    return argumentName;
  }

  @Override
  public void accept(IOutputFragmentVisitor visitor) {
    visitor.visit(this);
  }
}
