/*
 * Function parser tree nodes, serializable and dispatched to visitors through accept.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

import java.io.Serializable;

public interface IFunctionParserNode extends Serializable
{
  public void accept(IFunctionParserNodeVisitor visitor);
}
