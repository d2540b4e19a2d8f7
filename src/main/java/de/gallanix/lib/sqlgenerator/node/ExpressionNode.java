/*
 * Marker base type for expression nodes; it adds nothing to Node.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;

public abstract class ExpressionNode implements Node {
}
