/*
 * Prints comparison nodes as Oracle SQL, writing each operator between its operands and marking
 * outer-join sides with Oracle's (+) suffix. Every comparison except BETWEEN goes through
 * printOperatorNode, which visits the left operand, then the right operand, and writes the
 * operator into the inherited result buffer between them. Each visit returns null because the
 * output goes to the buffer rather than to the return value.
 */
package de.gallanix.lib.sqlgenerator.oracle;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.node.BetweenNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.GreaterEqualNode;
import de.gallanix.lib.sqlgenerator.node.GreaterThanNode;
import de.gallanix.lib.sqlgenerator.node.LessEqualNode;
import de.gallanix.lib.sqlgenerator.node.LessThanNode;
import de.gallanix.lib.sqlgenerator.node.LikeNode;
import de.gallanix.lib.sqlgenerator.node.NotEqualsNode;
import de.gallanix.lib.sqlgenerator.node.OperatorNode;
import de.gallanix.lib.sqlgenerator.visitor.Printer;

public class OraclePrinter extends Printer {

  public OraclePrinter(FunctionTransformerParameters transformerParameters) {
    super(transformerParameters);
  }

  @Override
  public Node visitEqualsNode(EqualsNode node) {
    printOperatorNode(node, "=");
    return null;
  }

  @Override
  public Node visitLessThanNode(LessThanNode node) {
    printOperatorNode(node, "<");
    return null;
  }

  @Override
  public Node visitLessEqualNode(LessEqualNode node) {
    printOperatorNode(node, "<=");
    return null;
  }

  @Override
  public Node visitGreaterThanNode(GreaterThanNode node) {
    printOperatorNode(node, ">");
    return null;
  }

  @Override
  public Node visitGreaterEqualNode(GreaterEqualNode node) {
    printOperatorNode(node, ">=");
    return null;
  }

  @Override
  public Node visitNotEqualsNode(NotEqualsNode node) {
    printOperatorNode(node, "<>");
    return null;
  }

  @Override
  public Node visitLikeNode(LikeNode node) {
    printOperatorNode(node, "LIKE");
    return null;
  }

  @Override
  public Node visitBetweenNode(BetweenNode node) {
    node.leftOperand().accept(this);
    if (node.isRightOuter()) {
      result.append(" (+)");
    }
    result.append(" BETWEEN ");
    node.middleOperand().accept(this);
    // The middle and right operands both take the (+) when isLeftOuter is set, while the left
    // operand takes it when isRightOuter is set.
    if (node.isLeftOuter()) {
      result.append(" (+)");
    }
    result.append(" AND ");
    node.rightOperand().accept(this);
    if (node.isLeftOuter()) {
      result.append(" (+)");
    }
    return null;
  }

  /**
   * For an EqualsNode a.id = b.id with only isLeftOuter set, this prints "a.id = b.id (+)". With
   * only isRightOuter set, it prints "a.id (+) = b.id".
   */
  private void printOperatorNode(OperatorNode node, String operator) {
    node.leftOperand().accept(this);
    if (node.isRightOuter()) {
      result.append(" (+)");
    }
    result.append(" ");
    result.append(operator);
    result.append(" ");
    node.rightOperand().accept(this);
    if (node.isLeftOuter()) {
      result.append(" (+)");
    }
  }
}
