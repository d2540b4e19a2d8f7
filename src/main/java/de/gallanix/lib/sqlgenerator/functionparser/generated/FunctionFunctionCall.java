/*
 * Tree node that dispatches visitors to their FunctionFunctionCall overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public class FunctionFunctionCall extends SimpleNode {
    public FunctionFunctionCall(int id) {
        super(id);
    }

    public FunctionFunctionCall(FunctionParser p, int id) {
        super(p, id);
    }

    /** Accept the visitor. * */
    public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
        // Overload resolution on this picks that method; data and result pass through.
        return visitor.visit(this, data);
    }
}
