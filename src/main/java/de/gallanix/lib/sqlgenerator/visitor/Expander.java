/*
 * Rewrites a query node tree by visiting it. An IN with one attribute and one value becomes an
 * equality, and an IN with more than 254 value rows is split into a bracketed OR of two INs. A
 * JOIN becomes an IN when its right side is a value operand, and otherwise an AND chain of
 * per-attribute comparisons. Every rewritten node is visited again.
 */
package de.gallanix.lib.sqlgenerator.visitor;

import de.gallanix.lib.sqlgenerator.Node;
import de.gallanix.lib.sqlgenerator.node.AndNode;
import de.gallanix.lib.sqlgenerator.node.BracketNode;
import de.gallanix.lib.sqlgenerator.node.EqualsNode;
import de.gallanix.lib.sqlgenerator.node.InNode;
import de.gallanix.lib.sqlgenerator.node.JoinNode;
import de.gallanix.lib.sqlgenerator.node.KeyNode;
import de.gallanix.lib.sqlgenerator.node.OrNode;
import de.gallanix.lib.sqlgenerator.node.RelationNode;
import de.gallanix.lib.sqlgenerator.node.ValueNode;

/**
 * expander class, that expands JOINs into single comparisons and splits IN nodes with too many
 * values.
 */
public class Expander extends DefaultNodeVisitor {

    public Node expandNode(Node root) {
        return root.accept(this);
    }

    @Override
    public Node visitInNode(InNode node) {
        KeyNode key = node.getKey();
        int attributeCount = key.getAttributeCount();
        ValueNode value = node.getValue();
        int valueCount = value.getElementCount();
        // Each value row must hold exactly one element per key attribute, or the IN cannot be
        // formed.
        if (value.getElementSize() != attributeCount) {
            throw new IllegalArgumentException("attribute count mismatch in IN");
        }
        if (attributeCount == 1 && valueCount == 1) {
            return new EqualsNode(key.getAttribute(0), value);
        }
        // The rows are split at index valueCount >> 1, so 600 rows split at 300. Visiting the new
        // tree again splits any piece still above 254.
        if (valueCount > 254) {
            ValueNode[] values = value.splitRows(0, valueCount >> 1);
            // transform exceeding nodes
            return new BracketNode(new OrNode(new InNode(key, values[0]), new InNode(key, values[1])))
                    .accept(this);
        }
        return node;
    }

    @Override
    public Node visitJoinNode(JoinNode node) {
        KeyNode leftKey = node.getLeftKey();
        int attributeCount = leftKey.getAttributeCount();
        Node tmp;
        // A value operand becomes an IN, which the final visit may turn into an equality or split.
        if (node.isRightValueOperand()) {
            // transform to IN statement
            ValueNode right = node.getRightValue();
            tmp = new InNode(leftKey, right);
        } else {
            KeyNode right = node.getRightKey();
            tmp = null;
            String[] relations = node.getRelations();
            // Comparisons chain left-deep, so three attributes give ((a AND b) AND c). A null
            // relation means equality carrying the outer-join flags.
            for (int i = 0; i < attributeCount; i++) {
                Node newNode;
                if (relations[i] == null) {
                    newNode = new EqualsNode(leftKey.getAttribute(i), node.isLeftOuter(), right
                            .getAttribute(i), node.isRightOuter());
                } else {
                    newNode = new RelationNode(leftKey.getAttribute(i), right.getAttribute(i),
                            relations[i]);
                }
                if (tmp == null) {
                    tmp = newNode;
                } else {
                    tmp = new AndNode(tmp, newNode);
                }
            }
        }
        return tmp.accept(this);
    }
}
