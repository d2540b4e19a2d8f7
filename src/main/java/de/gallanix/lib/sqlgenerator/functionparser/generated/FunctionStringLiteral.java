/*
 * Tree node that dispatches visitors to their FunctionStringLiteral overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public class FunctionStringLiteral extends SimpleNode {
    public FunctionStringLiteral(int id) {
        super(id);
    }

    public FunctionStringLiteral(FunctionParser p, int id) {
        super(p, id);
    }

    /** Accept the visitor. * */
    public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
        // The static type of this selects that overload; data and result pass through.
        return visitor.visit(this, data);
    }
}
