/*
 * Builds a statement from the builder's select tree in three steps, each using the previous step's
 * node: restricted IN expressions are expanded, the tree is optimized, and DefaultPrinter prints
 * it with the given function transformer parameters. Expansion therefore runs before optimization.
 */
package de.gallanix.lib.sqlgenerator.informix;

import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.SQLGenerator;
import de.gallanix.lib.sqlgenerator.Statement;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.visitor.DefaultPrinter;
import de.gallanix.lib.sqlgenerator.visitor.Optimizer;
import de.gallanix.lib.sqlgenerator.visitor.RestrictedInExpander;

public class InformixSQLGenerator implements SQLGenerator {

  public Statement createStatement(Builder builder,
      FunctionTransformerParameters functionTransformerParameters) {
    Node n = builder.buildSelectNode();
    n = new RestrictedInExpander().expandNode(n);
    n = Optimizer.optimizeNode(n);

    return new DefaultPrinter(functionTransformerParameters).printStatement(n);
  }

}
