/*
 * Expands restricted IN expressions in the builder's select tree, optimizes it and prints it with
 * MSSQLPrinter, written as one nested call whose innermost step runs first.
 */
package de.gallanix.lib.sqlgenerator.mssql;

import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.SQLGenerator;
import de.gallanix.lib.sqlgenerator.Statement;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.visitor.Optimizer;
import de.gallanix.lib.sqlgenerator.visitor.RestrictedInExpander;

public class MSSQLGenerator implements SQLGenerator {

  public Statement createStatement(Builder builder,
      FunctionTransformerParameters functionTransformerParameters) {
    return new MSSQLPrinter(functionTransformerParameters).printStatement(
        Optimizer.optimizeNode(
            new RestrictedInExpander().expandNode(builder.buildSelectNode())));
  }

}
