/*
 * Tree node that dispatches visitors to their FunctionIdentifier overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public class FunctionIdentifier extends SimpleNode {
    public FunctionIdentifier(int id) {
        super(id);
    }

    public FunctionIdentifier(FunctionParser p, int id) {
        super(p, id);
    }

    /** Accept the visitor. * */
    public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
        // The static type of this selects that overload; its result is returned as is.
        return visitor.visit(this, data);
    }
}
