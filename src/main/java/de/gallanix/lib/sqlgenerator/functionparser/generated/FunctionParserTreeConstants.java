/*
 * Integer ids of the parse tree node kinds, with their display names.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public interface FunctionParserTreeConstants {
    public int JJTSTART = 0;
    public int JJTVOID = 1;
    public int JJTSTRINGLITERAL = 2;
    public int JJTNUMERICLITERAL = 3;
    public int JJTIDENTIFIER = 4;
    public int JJTPLACEHOLDER = 5;
    public int JJTFUNCTIONCALL = 6;

    /**
     * Indexed by the ids above, so the order must match: JJTFUNCTIONCALL = 6 yields
     * "FunctionCall".
     */
    public String[] jjtNodeName = {
        "Start",
        "void",
        "StringLiteral",
        "NumericLiteral",
        "Identifier",
        "Placeholder",
        "FunctionCall",
    };
}
