/*
 * Attribute reference with an optional function name applied to it. Equality compares attribute
 * and function, and the hash is taken from the rendered text.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SingleParameterFunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;

/**
 * Ein {@link AttributeNode} repräsentiert ein Attribut in einer Expression.
 * 
 */
public class AttributeNode extends AbstractAttributeNode {
  private final IDatabaseAttributeMappingSource att;
  private final String function;

  public AttributeNode(IDatabaseAttributeMappingSource att, String function) {
    this.att = att;
    this.function = function;
  }

  public IDatabaseAttributeMappingSource getAttribute() {
    return att;
  }

  public String getFunction() {
    return function;
  }

  public Node accept(NodeVisitor visitor) {
    return visitor.visitAttributeNode(this);
  }

  /**
   * Renders with the IDENTITY parameters, whose NullFunctionTransformer returns the function
   * unchanged, so the text uses no database-specific function translation.
   */
  public String toString() {
    return SingleParameterFunctionDatabaseAttributeMappingSource.applyFunction(
        att.toString(), function, FunctionTransformerParameters.IDENTITY);
  }

  /**
   * Equal when the attributes are equal and the functions are both null or equal strings; any
   * subclass of AttributeNode also passes the instanceof check.
   */
  public boolean equals(Object o) {
    if (!(o instanceof AttributeNode)) {
      return false;
    }

    AttributeNode an = (AttributeNode) o;

    return att.equals(an.att) &&
        ((function == null)
            ? (an.function == null)
            : function.equals(an.function));
  }

  /**
   * Hash of the rendered text, so it follows the attribute's toString output together with the
   * function.
   */
  public int hashCode() {
    return toString().hashCode();
  }
}
