/*
 * Printer that changes only how equality is written, putting outer-join markers beside the equals
 * sign. For example, a left outer equality prints as "a *= b", a right outer one as "a =* b", and
 * one with both flags as "a *=* b".
 */
package de.gallanix.lib.sqlgenerator.mssql;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.visitor.Printer;

public class MSSQLPrinter extends Printer {

  public MSSQLPrinter(FunctionTransformerParameters transformerParameters) {
    super(transformerParameters);
  }

  public Node visitEqualsNode(EqualsNode node) {
    node.leftOperand().accept(this);
    result.append(" ");
    if (node.isLeftOuter()) {
      result.append("*");
    }
    result.append("=");
    if (node.isRightOuter()) {
      result.append("*");
    }
    result.append(" ");
    node.rightOperand().accept(this);

    return null;
  }

}
