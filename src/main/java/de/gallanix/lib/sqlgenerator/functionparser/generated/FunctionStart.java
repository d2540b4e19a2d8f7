/*
 * Tree node that dispatches visitors to their FunctionStart overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public class FunctionStart extends SimpleNode {
    public FunctionStart(int id) {
        super(id);
    }

    public FunctionStart(FunctionParser p, int id) {
        super(p, id);
    }

    /** Accept the visitor. * */
    public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
        // Overload resolution on this picks that method; data passes through unchanged.
        return visitor.visit(this, data);
    }
}
