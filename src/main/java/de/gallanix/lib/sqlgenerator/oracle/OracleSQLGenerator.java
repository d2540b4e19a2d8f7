/*
 * Builds the select tree from the builder, expands it with Expander, optimizes the expanded tree,
 * and only then prints it with an OraclePrinter that uses the given transformer parameters.
 */
package de.gallanix.lib.sqlgenerator.oracle;

import de.gallanix.lib.sqlgenerator.Builder;
import de.gallanix.lib.sqlgenerator.SQLGenerator;
import de.gallanix.lib.sqlgenerator.Statement;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.visitor.Expander;
import de.gallanix.lib.sqlgenerator.visitor.Optimizer;

public class OracleSQLGenerator implements SQLGenerator {

  @Override
  public Statement createStatement(Builder builder,
      FunctionTransformerParameters transformerParameters) {
    return new OraclePrinter(transformerParameters).printStatement(Optimizer
        .optimizeNode(new Expander().expandNode(builder.buildSelectNode())));
  }
}
