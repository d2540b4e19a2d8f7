/*
 * Declares one visit method for each concrete node kind, and each method takes that kind's class
 * and returns a Node. Node.accept(NodeVisitor) has the same Node return type, so a visit result
 * can be returned from accept and passed on to further accept calls. The methods have no default
 * bodies, so every implementation must define all of them. Adding a method here therefore forces a
 * change in every implementing class.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.BetweenNode;
import de.gallanix.lib.sqlgenerator.node.BooleanValueNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.CountNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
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

/**
 * Each parameter is typed to the concrete node class, so an implementation gets the node already
 * narrowed and needs no casts or instanceof checks.
 */
public interface NodeVisitor {

	public Node visitBooleanValueNode(BooleanValueNode booleanValueHolder);

	public Node visitNotNode(NotNode notNode);

	public Node visitBracketNode(BracketNode bracketNode);

	public Node visitIsNode(IsNode isNode);

	/**
	 * Equality, inequality and the four ordering comparisons each get their own method rather than
	 * one shared operator method, so a visitor handles each operator on its own.
	 */
	public Node visitEqualsNode(EqualsNode equalsNode);

	public Node visitNotEqualsNode(NotEqualsNode notEqualsNode);

	public Node visitLessThanNode(LessThanNode lessThanNode);
	
	public Node visitLessEqualNode(LessEqualNode lessEqualNode);
	
	public Node visitGreaterThanNode(GreaterThanNode greaterThanNode);

	public Node visitGreaterEqualNode(GreaterEqualNode greaterEqualNode);

	public Node visitLikeNode(LikeNode likeNode);

	public Node visitRelationNode(RelationNode relationNode);

	public Node visitAndNode(AndNode andNode);
	
	public Node visitOrNode(OrNode orNode);
	
	public Node visitBetweenNode(BetweenNode betweenNode);

	public Node visitInNode(InNode inNode);

	/**
	 * JoinNode has a method separate from visitInnerJoinNode and visitLeftOuterJoinNode further
	 * down. Which of the three runs depends on the node's accept, not on this interface.
	 */
	public Node visitJoinNode(JoinNode joinNode);

	public Node visitAttributeNode(AttributeNode attributeNode);

	public Node visitAttributeCollectionNode(AttributeCollectionNode attributeCollectionNode);

	public Node visitKeyNode(KeyNode keyNode);

	public Node visitValueNode(ValueNode valueNode);

	public Node visitStatementNode(StatementNode statementNode);

	public Node visitStatementFragmentNode(StatementFragmentNode statementFragmentNode);

	public Node visitSingleSelectNode(SingleSelectNode singleSelectNode);

	/**
	 * Subselect membership tests are distinct from visitInNode, and the negated form has its own
	 * method instead of being wrapped in visitNotNode.
	 */
	public Node visitInSubSelectNode(InSubSelectNode inSubSelectNode);

	public Node visitNotInSubSelectNode(NotInSubSelectNode notInSubSelectNode);

	public Node visitUnionNode(UnionNode unionNode);

	public Node visitWhereNode(WhereNode whereNode);

	public Node visitSingleTableNode(SingleTableNode singleTableNode);

	public Node visitInnerJoinNode(InnerJoinNode innerJoinNode);

	public Node visitLeftOuterJoinNode(LeftOuterJoinNode leftOuterJoinNode);

	/**
	 * Nothing here returns void, so even visits that only collect output must return some Node.
	 */
	public Node visitCountNode(CountNode countNode);

}
