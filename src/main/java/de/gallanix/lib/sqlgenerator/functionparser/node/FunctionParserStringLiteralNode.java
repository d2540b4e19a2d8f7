/*
 * String literal whose value is the lexeme passed through SqlStringQuoter.unquoteSqlString,
 * computed once at construction and returned by getValue.
 */
package de.gallanix.lib.sqlgenerator.functionparser.node;

import de.gallanix.lib.tools.sql.SqlStringQuoter;

public final class FunctionParserStringLiteralNode extends FunctionParserLiteralNode {

  private final String value;

  public FunctionParserStringLiteralNode(String lexeme) {
    super(lexeme);
    this.value = SqlStringQuoter.unquoteSqlString(getLexeme());
  }

  @Override
  public Object getValue() {
    return value;
  }
}
