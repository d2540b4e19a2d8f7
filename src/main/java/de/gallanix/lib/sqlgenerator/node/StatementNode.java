/*
 * Builds a single SELECT statement node by passing every clause unchanged to SingleSelectNode, and
 * lets a visitor handle it through visitStatementNode.
 */
package de.gallanix.lib.sqlgenerator.node;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;

public final class StatementNode extends SingleSelectNode {
	public StatementNode(boolean distinct,AttributeCollectionNode projection, Node from,
                         WhereNode operatorTree, AttributeCollectionNode groupBy,
                         WhereNode having) {
		super(distinct,projection,from,operatorTree,groupBy,having);
	}
	
	/**
	 * The visitor chooses which Node comes back; this node only returns that result.
	 */
	public Node accept(NodeVisitor visitor) { 
		return visitor.visitStatementNode(this); 
	}
}
