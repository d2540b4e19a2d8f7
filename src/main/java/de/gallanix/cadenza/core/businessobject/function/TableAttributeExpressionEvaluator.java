/*
 * Computes the value of a parsed function expression for one set of attributes by walking the tree
 * with a visitor. Identifiers are read from the attribute provider and literals yield their own
 * value. Function calls evaluate their arguments left to right before applying the named function,
 * and placeholders are rejected. No function name or argument count is checked here.
 */
package de.gallanix.cadenza.core.businessobject.function;

import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserFunctionCallNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserIdentifierNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserLiteralNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserPlaceholderNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNodeVisitor;

public class TableAttributeExpressionEvaluator {

    private final IFunctionParserNode rootNode;

    public TableAttributeExpressionEvaluator(IFunctionParserNode node) {
        rootNode = node;
    }

    public Object eval(final IAttributeProvider attributeProvider) {
        // A one-element array carries each node's result out of the anonymous visitor, whose
        // methods return nothing and which cannot assign to a local variable.
        final Object[] resultHolder = new Object[1];

        rootNode.accept(new IFunctionParserNodeVisitor() {

            @Override
            public void visit(FunctionParserIdentifierNode node) {
                resultHolder[0] = attributeProvider.getAttribute(node.getIdentifier());
            }

            @Override
            public void visit(FunctionParserLiteralNode node) {
                resultHolder[0] = node.getValue();
            }

            @Override
            public void visit(FunctionParserPlaceholderNode node) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void visit(FunctionParserFunctionCallNode node) {
                Object[] arguments = new Object[node.getArgumentCount()];
                for (int i = 0; i < node.getArgumentCount(); i++) {
                    node.getArgument(i).accept(this);
                    // Each argument's result is copied out right after its visit because the next
                    // visit overwrites the shared slot. For concat(a, 'x') with a = "1", the
                    // arguments become "1" and "x" and the call yields "1x".
                    arguments[i] = resultHolder[0];
                }
                TableAttributeFunction function = TableAttributeFunction.getByName(node.getName());
                resultHolder[0] = function.applyFunction(arguments);
            }
        });
        return resultHolder[0];
    }
}
