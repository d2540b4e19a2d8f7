/*
 * A call node that holds the function name and its argument nodes. The arguments are read by
 * index, and accept hands the node to a visitor.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

/**
 * A call of a named function with its argument nodes.
 */
public final class FunctionParserFunctionCallNode implements IFunctionParserNode {

  private final String name;
  private final IFunctionParserNode[] arguments;

  public FunctionParserFunctionCallNode(String name, IFunctionParserNode[] arguments) {
    this.name = name;
    // Copies the array so later changes to the caller's array do not reach this node; a null array
    // throws.
    this.arguments = arguments.clone();
  }

  public String getName() {
    return name;
  }

  public int getArgumentCount() {
    return arguments.length;
  }

  public IFunctionParserNode getArgument(int index) {
    return arguments[index];
  }

  @Override
  public void accept(IFunctionParserNodeVisitor visitor) {
    visitor.visit(this);
  }
}
