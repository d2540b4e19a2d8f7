/*
 * Parses an expression string into a function node tree and checks the tree before returning it.
 * Every identifier must be a parameter of the given attribute mapping, every function must be
 * known and called with an allowed argument count, and placeholders are forbidden. The first
 * problem found in the depth-first walk stops the check and is reported as a ParserException. A
 * returned tree has passed exactly the checks that TableAttributeExpressionEvaluator itself skips.
 */
package de.gallanix.cadenza.core.businessobject.function;

import de.gallanix.lib.sqlgenerator.attribute.FunctionResultAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.functionparser.ParserException;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionParser;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserFunctionCallNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserIdentifierNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserLiteralNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserPlaceholderNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNodeVisitor;

public class TableAttributeExpressionParser {

    private final FunctionResultAttributeMappingSource attributeMapping;

    /**
     * Unchecked, so the visitor methods, which declare no checked exceptions, can still abort the
     * walk; parseExpression turns it back into the checked ParserException.
     */
    private static class ParserRuntimeException extends RuntimeException {

        public ParserRuntimeException(String message) {
            super(message);
        }
    }

    public TableAttributeExpressionParser(FunctionResultAttributeMappingSource attributeMapping) {
        this.attributeMapping = attributeMapping;
    }

    public IFunctionParserNode parseExpression(String expressionString) throws ParserException {
        IFunctionParserNode expression = new FunctionParser(expressionString).parse();
        IFunctionParserNodeVisitor visitor = new IFunctionParserNodeVisitor() {
            @Override
            public void visit(FunctionParserIdentifierNode node) {
                if (!attributeMapping.containsParameter(node.getIdentifier())) {
                    throw new ParserRuntimeException("No source attribute \""
                            + node.getIdentifier() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }

            // Literals need no check, so any literal value is accepted at this stage.
            @Override
            public void visit(FunctionParserLiteralNode node) {}

            @Override
            public void visit(FunctionParserPlaceholderNode node) {
                throw new ParserRuntimeException("? not allowed"); //$NON-NLS-1$
            }

            @Override
            public void visit(FunctionParserFunctionCallNode node) {
                TableAttributeFunction function = TableAttributeFunction.getByName(node.getName());
                if (function == null) {
                    throw new ParserRuntimeException("unknown function \"" + node.getName() + "\""); //$NON-NLS-1$ //$NON-NLS-2$
                }
                if (!function.checkArgumentCount(node.getArgumentCount())) {
                    throw new ParserRuntimeException("bad argument count for function \"" //$NON-NLS-1$
                            + node.getName() + "\""); //$NON-NLS-1$
                }
                // Arguments are visited only after the function itself passes, so a bad function
                // name is reported before any error inside its arguments.
                for (int i = 0; i < node.getArgumentCount(); i++) {
                    node.getArgument(i).accept(this);
                }
            }
        };

        try {
            // The wrapped exception carries the message of the first failed check as its cause.
            expression.accept(visitor);
        } catch (ParserRuntimeException x) {
            throw new ParserException(x);
        }
        return expression;
    }
}
