/*
 * Holds literal text that a transformation copies into its output unchanged.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

public class TextOutputFragment implements IOutputFragment {

  private final String text;

  public TextOutputFragment(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  @Override
  public void accept(IOutputFragmentVisitor visitor) {
    visitor.visit(this);
  }
}
