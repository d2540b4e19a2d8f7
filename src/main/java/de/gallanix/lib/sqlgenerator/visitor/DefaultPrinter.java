/*
 * Prints statements for a target that has no outer-join marker. Equality is printed as "left =
 * right", and for each outer flag set on the node a warning is logged, so an outer equality prints
 * exactly like an inner one.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;

public class DefaultPrinter extends Printer {

  private static final Logger logger = Logging.getLogger(DefaultPrinter.class);

  public DefaultPrinter(FunctionTransformerParameters transformerParameters) {
    super(transformerParameters);
  }

  @Override
  public Node visitEqualsNode(EqualsNode node) {
    node.leftOperand().accept(this);
    // When both flags are set, two warnings are logged for the same node.
    if (node.isRightOuter()) {
      logger.warn("Warning: Outer Joins in WHERE-Clause not supported!");
    }
    result.append(" = ");
    node.rightOperand().accept(this);
    if (node.isLeftOuter()) {
      logger.warn("Warning: Outer Joins in WHERE-Clause not supported!");
    }
    return null;
  }
}
