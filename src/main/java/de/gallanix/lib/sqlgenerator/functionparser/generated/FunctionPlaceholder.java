/*
 * Tree node that dispatches visitors to their FunctionPlaceholder overload.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public class FunctionPlaceholder extends SimpleNode {
    public FunctionPlaceholder(int id) {
        super(id);
    }

    public FunctionPlaceholder(FunctionParser p, int id) {
        super(p, id);
    }

    /** Accept the visitor. * */
    public Object jjtAccept(FunctionParserVisitor visitor, Object data) {
        // The static type of this selects that overload; the result is returned.
        return visitor.visit(this, data);
    }
}
