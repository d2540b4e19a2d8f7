/*
 * Runs the same expansion and optimization as InformixSQLGenerator, then rewrites the tree with
 * InformixJoinConverter and prints it with InformixPrinter. The converter's returned node replaces
 * the tree, so the printer only sees the converted joins.
 */
package de.gallanix.lib.sqlgenerator.informix;

import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.SQLGenerator;
import de.gallanix.lib.sqlgenerator.Statement;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.visitor.Optimizer;
import de.gallanix.lib.sqlgenerator.visitor.RestrictedInExpander;

public class OldInformixSQLGenerator implements SQLGenerator {

  public Statement createStatement(Builder builder,
      FunctionTransformerParameters functionTransformerParameters) {
    Node n = builder.buildSelectNode();
    n = new RestrictedInExpander().expandNode(n);
    n = Optimizer.optimizeNode(n);
    n = n.accept(new InformixJoinConverter());

    return new InformixPrinter(functionTransformerParameters).printStatement(n);
  }

}
