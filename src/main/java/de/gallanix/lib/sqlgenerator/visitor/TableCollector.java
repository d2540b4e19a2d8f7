/*
 * Walks an SQL syntax tree and gathers the table descriptions it references, without repeats and
 * in first-seen order. collectTables makes a fresh collector, passes it to the root's accept, and
 * turns the shared set into an array. Tables come from SingleTableNode leaves and from the
 * mappings behind AttributeNode. Composite nodes only forward the visit to their children, and
 * leaves such as values, booleans, counts and unions add nothing. A plain JoinNode aborts the
 * whole collection with an IllegalArgumentException, and every other visit method returns its node
 * unchanged.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.NodeVisitor;
import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.attribute.FunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSourceVisitor;
import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SingleParameterFunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.BetweenNode;
import de.gallanix.lib.sqlgenerator.node.BooleanValueNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.CountNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.ExpressionNode;
import de.gallanix.lib.sqlgenerator.node.GreaterEqualNode;
import de.gallanix.lib.sqlgenerator.node.GreaterThanNode;
import de.gallanix.lib.sqlgenerator.node.InNode;
import de.gallanix.lib.sqlgenerator.node.InSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.InnerJoinNode;
import de.gallanix.lib.sqlgenerator.node.IsNode;
import de.gallanix.lib.sqlgenerator.node.JoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.LeftOuterJoinNode;
import de.gallanix.lib.sqlgenerator.node.LessEqualNode;
import de.gallanix.lib.sqlgenerator.node.LessThanNode;
import de.gallanix.lib.sqlgenerator.node.LikeNode;
import de.gallanix.lib.sqlgenerator.node.NotEqualsNode;
import de.gallanix.lib.sqlgenerator.node.NotInSubSelectNode;
import de.gallanix.lib.sqlgenerator.node.NotNode;
import de.gallanix.lib.sqlgenerator.node.OrNode;
import de.gallanix.lib.sqlgenerator.node.RelationNode;
import de.gallanix.lib.sqlgenerator.node.SingleSelectNode;
import de.gallanix.lib.sqlgenerator.node.SingleTableNode;
import de.gallanix.lib.sqlgenerator.node.StatementFragmentNode;
import de.gallanix.lib.sqlgenerator.node.StatementNode;
import de.gallanix.lib.sqlgenerator.node.UnionNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Visitor that collects all tables from a syntax tree.
 * 
 */
public final class TableCollector implements NodeVisitor {
    /**
     * Shared accumulator written by visitSingleTableNode and by the attribute-mapping visitor. The
     * LinkedHashSet drops repeats and keeps insertion order, so visit order decides result order.
     */
    private final Set tables = new LinkedHashSet();
    
    /**
     * Instances are only made inside collectTables, so each collection starts from an empty set.
     */
    private TableCollector() {
	super();
    }
    
    /**
     * Example: a statement whose projection uses table A and whose operator tree uses A and B
     * yields [A, B].
     */
    public static TableDescription[] collectTables(Node root) {
	TableCollector tableCollector = new TableCollector();
	root.accept(tableCollector);
	Set tables = tableCollector.tables;
	// The array is sized to the set and filled in its iteration order; a tree with no tables gives
	// an empty array.
	return (TableDescription[]) tables.toArray(new TableDescription[tables.size()]);
    }

    /**
     * Boolean literals reference no table.
     */
    public Node visitBooleanValueNode(BooleanValueNode node) {
	return node;
    }

    public Node visitNotNode(NotNode node) {
	node.getNode().accept(this);
	return node;
    }

    public Node visitBracketNode(BracketNode node) {
	node.getNode().accept(this);
	return node;
    }

    /**
     * Binary comparisons visit the left operand before the right, so tables on the left are
     * recorded first.
     */
    public Node visitIsNode(IsNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitEqualsNode(EqualsNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }
    
    public Node visitNotEqualsNode(NotEqualsNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitLessThanNode(LessThanNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitLessEqualNode(LessEqualNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitGreaterThanNode(GreaterThanNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitGreaterEqualNode(GreaterEqualNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitLikeNode(LikeNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitRelationNode(RelationNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitAndNode(AndNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitOrNode(OrNode node) {
	node.leftOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    /**
     * BETWEEN visits all three operands in left, middle, right order.
     */
    public Node visitBetweenNode(BetweenNode node) {
	node.leftOperand().accept(this);
	node.middleOperand().accept(this);
	node.rightOperand().accept(this);
	return node;
    }

    public Node visitInNode(InNode node) {
	node.getKey().accept(this);
	node.getValue().accept(this);
	return node;
    }

    public Node visitJoinNode(JoinNode node) {
	// Only the concrete join kinds handled further down are accepted; reaching this node makes
	// collectTables throw for the whole tree.
	throw new IllegalArgumentException("can not collect tables from JOIN node");
    }

    public Node visitAttributeNode(AttributeNode node) {
	IDatabaseAttributeMappingSource attribute = node.getAttribute();
	// The anonymous visitor writes straight into the outer tables set, and each mapping kind
	// supplies its tables differently.
	attribute.accept(new IDatabaseAttributeMappingSourceVisitor() {
            public void visitSimpleMapping(SimpleDatabaseAttributeMappingSource mapping) {
                // A simple mapping contributes exactly its one table.
                tables.add(mapping.getTable());
            }

            public void visitFunctionMapping(FunctionDatabaseAttributeMappingSource mapping) {
                // A function mapping adds the table of each parameter; with zero parameters
                // nothing is added.
                SimpleDatabaseAttributeMappingSource[] parameters = mapping.getParameters();
                for (int i=0; i<parameters.length; i++) {
                    tables.add(parameters[i].getTable());
                }
            }

            public void visitSingleParameterFunctionMapping(SingleParameterFunctionDatabaseAttributeMappingSource mapping) {
                // Re-dispatches the wrapped parameter to this same inner visitor, so nesting
                // unwinds until a simple or function mapping is reached.
                mapping.getParameter().accept(this);
            }
        });
	return node;
    }

    public Node visitAttributeCollectionNode(AttributeCollectionNode node) {
	ExpressionNode[] attributeNodes = node.getAttributeNodes();
	for (int i = 0, n = attributeNodes.length; i < n; i++) {
	    attributeNodes[i].accept(this);
	}
	return node;
    }

    public Node visitKeyNode(KeyNode node) {
	// Key attributes are visited by index, from 0 to getAttributeCount minus 1.
	for (int i = 0, n = node.getAttributeCount(); i < n; i++) {
	    node.getAttribute(i).accept(this);
	}
	return node;
    }

    /**
     * Literal values reference no table.
     */
    public Node visitValueNode(ValueNode node) {
	return node;
    }

    public Node visitStatementNode(StatementNode node) {
	// The projection is visited before the operator tree, so tables used in the select list come
	// first in the result.
	node.getProjection().accept(this);
	node.getOperatorTree().accept(this);
	return node;
    }

    public Node visitStatementFragmentNode(StatementFragmentNode statementFragmentNode) {
	statementFragmentNode.getNode().accept(this);
	return statementFragmentNode;
    }

    public Node visitSingleSelectNode(SingleSelectNode node) {
	node.getProjection().accept(this);
	node.getOperatorTree().accept(this);
	return node;
    }

    public Node visitInSubSelectNode(InSubSelectNode node) {
	// Only the key expression is visited here.
	node.getKeyNode().accept(this);
	return node;
    }

    public Node visitNotInSubSelectNode(NotInSubSelectNode node) {
	node.getKeyNode().accept(this);
	return node;
    }

    public Node visitUnionNode(UnionNode node) {
	// A union contributes nothing, and its branches are not visited.
	return node;
    }

    public Node visitWhereNode(WhereNode node) {
	// Only the join nodes held by the WHERE node are visited.
	Node[] joinNodes = node.getJoinNodes();
	for (int i=0, n=joinNodes.length; i<n; i++) {
	    joinNodes[i].accept(this);
	}
	return node;
    }

    public Node visitSingleTableNode(SingleTableNode node) {
	// The leaf that actually names a table.
	tables.add(node.getTable());
	return node;
    }

    public Node visitInnerJoinNode(InnerJoinNode node) {
	// Left table before right table, which fixes their order in the result.
	node.getLeftTable().accept(this);
	node.getRightTable().accept(this);
	return node;
    }

    public Node visitLeftOuterJoinNode(LeftOuterJoinNode node) {
	node.getLeftTable().accept(this);
	node.getRightTable().accept(this);
	return node;
    }
    
    /**
     * COUNT contributes no table.
     */
    public Node visitCountNode(CountNode node) {
	return node;
    }
}
