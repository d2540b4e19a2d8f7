/*
 * Simplifies a condition tree bottom-up and returns the simplified root. optimizeNode runs one
 * fresh visitor over the tree, and each visit method first optimizes its children. It then
 * compares them by reference with the originals, so an untouched subtree keeps its own node
 * objects and a new parent is built only above a changed child. Folding rules remove double NOT,
 * fold NOT and AND over boolean constants, and turn an equality with equal operands into TRUE.
 * They also drop brackets that only hold a non-compound node, and remove TRUE conditions from a
 * WHERE list. JOIN nodes are rejected with an IllegalArgumentException.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.AttributeCollectionNode;
import de.gallanix.lib.sqlgenerator.node.BooleanValueNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.JoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.NotNode;
import de.gallanix.lib.sqlgenerator.node.OrNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;

import java.util.Vector;

public class Optimizer extends DefaultNodeVisitor {

   private Optimizer() {
   }

   public static Node optimizeNode(Node root) {
      Optimizer optimizer = new Optimizer();
      return root.accept(optimizer);
   }

   public Node visitNotNode(NotNode node) {
      Node subNode = node.getNode().accept(this);
      // The optimized child is itself a NotNode, so NOT(NOT(x)) becomes the inner operand, which
      // was already optimized when that NotNode was produced.
      if (subNode instanceof NotNode) {// double negation
         return ((NotNode)subNode).getNode();
      }
      if (subNode instanceof BooleanValueNode) {
         return ((BooleanValueNode)subNode).not();//NOT (val)
      }
      // Reference comparison: the original NotNode is reused when optimizing the operand gave back
      // the same object.
      return (node.getNode() == subNode) ? node : new NotNode(subNode);
   }

   public Node visitBracketNode(BracketNode node) {
      Node subNode = node.getNode().accept(this);
      // Brackets are kept only when the optimized content reports itself as compound; otherwise
      // the bare child replaces the BracketNode.
      if (!subNode.getIsCompound()) {
         return subNode;
      }
      return (node.getNode() == subNode) ? node : new BracketNode(subNode);
   }

   public Node visitEqualsNode(EqualsNode node) {
      Node leftOperand = node.leftOperand().accept(this);
      Node rightOperand = node.rightOperand().accept(this);
      // Uses equals rather than identity, so two separately built but equal operands also collapse
      // to TRUE_NODE.
      if (leftOperand.equals(rightOperand)) {
         return BooleanValueNode.TRUE_NODE;
      }
      return (node.leftOperand() == leftOperand && node.rightOperand() == rightOperand) ? node : new EqualsNode(leftOperand, rightOperand);
   }

   public Node visitAndNode(AndNode node) {
      Node left = node.leftOperand().accept(this);
      Node right = node.rightOperand().accept(this);

      // The constant side decides the result through BooleanValueNode.and, which gets the other,
      // already optimized operand; the left constant is checked first.
      if (left instanceof BooleanValueNode) // {TRUE, FALSE} AND [right]
      {
         return ((BooleanValueNode)left).and(right);
      }
      if (right instanceof BooleanValueNode) // left AND {TRUE, FALSE}
      {
         return ((BooleanValueNode)right).and(left);
      }
      return (left == node.leftOperand() && right == node.rightOperand()) ? node : new AndNode(left, right);
   }

   public Node visitOrNode(OrNode node) {
      Node left = node.leftOperand().accept(this);
      Node right = node.rightOperand().accept(this);
      // OR gets no constant folding; only the optimized operands are carried over.
      return (left == node.leftOperand() && right == node.rightOperand()) ? node : new OrNode(left, right);
   }

   public Node visitJoinNode(JoinNode node) {
      throw new IllegalArgumentException("can not optimize JOIN node");
   }

   public Node visitAttributeCollectionNode(AttributeCollectionNode node) {
      return node;
   }

   public Node visitKeyNode(KeyNode node) {
      return node;
   }

   public Node visitWhereNode(WhereNode node) {
      Node[] joinNodes = node.getJoinNodes();
      Vector v = new Vector();
      for (Node joinNode : joinNodes) {
         Node newJoinNode = joinNode.accept(this);
         // Compared by reference with the shared TRUE_NODE instance, so only conditions that
         // optimized to exactly that object are dropped.
         if (newJoinNode != BooleanValueNode.TRUE_NODE) {
            v.addElement(newJoinNode);
         }
      }
      // Unchanged means the same count and every kept element is the identical object at the same
      // position; a dropped condition already makes the sizes differ.
      boolean same = v.size() == joinNodes.length;
      for (int i = 0; same && i < joinNodes.length; i++) {
         same = v.elementAt(i) == joinNodes[i];
      }
      if (same) {
         return node;
      }
      Node[] newJoinNodes = (Node[])v.toArray(new Node[v.size()]);
      // A new WhereNode is built only when some condition changed or was dropped.
      return new WhereNode(newJoinNodes);
   }
}
