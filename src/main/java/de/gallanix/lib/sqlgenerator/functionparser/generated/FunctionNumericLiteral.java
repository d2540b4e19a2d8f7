/*
 * Tree node that dispatches visitors to their FunctionNumericLiteral overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public class FunctionNumericLiteral extends SimpleNode {
    public FunctionNumericLiteral(int id) {
        super(id);
    }

    public FunctionNumericLiteral(FunctionParser p, int id) {
        super(p, id);
    }

    /** Accept the visitor. * */
    public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
        // Overload resolution on this picks that method; data goes in as given.
        return visitor.visit(this, data);
    }
}
