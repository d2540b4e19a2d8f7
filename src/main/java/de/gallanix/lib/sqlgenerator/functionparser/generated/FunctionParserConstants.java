/*
 * Integer token kinds and a table of their printable images.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

public interface FunctionParserConstants {

    int EOF = 0;
    int STRING_LITERAL = 5;
    int NUMERIC_LITERAL = 6;
    int INTEGER_LITERAL = 7;
    int FLOATING_POINT_LITERAL = 8;
    int EXPONENT = 9;
    int SIGN = 10;
    int ID = 11;
    int LETTER = 12;
    int DIGIT = 13;
    int PLACEHOLDER = 14;

    int DEFAULT = 0;

    /**
     * Indexed by token kind, e.g. PLACEHOLDER = 14 gives "?"; indices 1 to 4 (whitespace) and 15
     * to 17 (brackets, comma) have no named constant.
     */
    String[] tokenImage = { "<EOF>", "\" \"", "\"\\t\"", "\"\\n\"",
            "\"\\r\"", "<STRING_LITERAL>", "<NUMERIC_LITERAL>",
            "<INTEGER_LITERAL>", "<FLOATING_POINT_LITERAL>", "<EXPONENT>",
            "<SIGN>", "<ID>", "<LETTER>", "<DIGIT>", "\"?\"", "\"(\"",
            "\",\"", "\")\"" };
}
