/*
 * Parses the input by hand, character by character, into a tree of nodes and then converts that
 * tree. parse resets the shared position and the inherited nodeLexemes map, builds a start node
 * over one expression, and requires the rest of the input to be whitespace. parseExpression picks
 * the kind of expression from its first character. The read methods consume the matching text and
 * return it, and leaf stores that text for each node in nodeLexemes. FunctionParserNodeCreator
 * then builds the final nodes from the tree and those lexemes.
 */
package de.gallanix.lib.sqlgenerator.functionparser.generated;

import de.gallanix.lib.sqlgenerator.functionparser.FunctionParserNodeCreator;
import de.gallanix.lib.sqlgenerator.functionparser.Parser;
import de.gallanix.lib.sqlgenerator.functionparser.ParserException;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;

/**
 * Recursive descent parser of attribute functions:
 * <pre>
 * Start      ::= Expression EOF
 * Expression ::= STRING_LITERAL | NUMERIC_LITERAL | "?" | ID [ "(" [ Expression ( "," Expression )* ] ")" ]
 * </pre>
 * String literals are SQL quoted ('it''s'); numbers may have a sign, a fraction and an exponent;
 * identifiers start with a letter and go on with letters, digits, '_', '.' and '$'.
 */
public class FunctionParser extends Parser implements FunctionParserConstants, FunctionParserTreeConstants {

  private final String input;
  /**
   * Index of the next unread character; the read and skip methods move it forward.
   */
  private int position;

  public FunctionParser(String input) {
    this.input = input;
  }

  /** Parses the whole input into the node tree of the attribute function. */
  public IFunctionParserNode parse() throws ParserException {
    position = 0;
    // Cleared so that lexemes from an earlier parse do not carry over when the parser is reused.
    nodeLexemes.clear();
    final FunctionStart start = new FunctionStart(this, JJTSTART);
    start.jjtAddChild(parseExpression());
    skipWhitespace();
    // Trailing text, such as the last ")" in "f(a))", is refused here.
    if (position < input.length()) {
      throw error("end of input expected"); //$NON-NLS-1$
    }
    return new FunctionParserNodeCreator(nodeLexemes).createNode(start);
  }

  private SimpleNode parseExpression() throws ParserException {
    skipWhitespace();
    if (position >= input.length()) {
      throw error("expression expected"); //$NON-NLS-1$
    }
    final char c = input.charAt(position);
    if (c == '\'') {
      return leaf(new FunctionStringLiteral(this, JJTSTRINGLITERAL), readString());
    }
    if (c == '?') {
      position++;
      return leaf(new FunctionPlaceholder(this, JJTPLACEHOLDER), "?"); //$NON-NLS-1$
    }
    // A leading '.', '+' or '-' also means a number, so "-1" and ".5" parse, while a lone "-"
    // fails in readNumber.
    if (Character.isDigit(c) || c == '.' || c == '+' || c == '-') {
      return leaf(new FunctionNumericLiteral(this, JJTNUMERICLITERAL), readNumber());
    }
    if (!Character.isLetter(c) && c != '_') {
      throw error("unexpected character '" + c + "'"); //$NON-NLS-1$ //$NON-NLS-2$
    }
    final SimpleNode identifier = leaf(new FunctionIdentifier(this, JJTIDENTIFIER), readIdentifier());
    skipWhitespace();
    if (position >= input.length() || input.charAt(position) != '(') {
      return identifier;
    }
    position++;
    final FunctionFunctionCall call = new FunctionFunctionCall(this, JJTFUNCTIONCALL);
    // The function name is the call's first child, and the arguments follow in order, so "f(a, 2)"
    // yields a call with the children f, a and 2.
    call.jjtAddChild(identifier);
    skipWhitespace();
    if (position < input.length() && input.charAt(position) == ')') {
      position++;
      return call;
    }
    while (true) {
      call.jjtAddChild(parseExpression());
      skipWhitespace();
      // At the end of input next is 0, which is neither ')' nor ','.
      final char next = position < input.length() ? input.charAt(position) : 0;
      position++;
      if (next == ')') {
        return call;
      }
      if (next != ',') {
        // Steps back so the error reports the position of the offending character, or the input
        // length when input ran out.
        position--;
        throw error("',' or ')' expected"); //$NON-NLS-1$
      }
    }
  }

  private SimpleNode leaf(SimpleNode node, String lexeme) {
    nodeLexemes.put(node, lexeme);
    return node;
  }

  private String readString() throws ParserException {
    // Starts at the opening quote. The returned lexeme keeps the quotes and any doubled quote, so
    // "'it''s'" is returned whole and not unescaped.
    final int start = position++;
    while (position < input.length()) {
      if (input.charAt(position++) == '\'') {
        if (position < input.length() && input.charAt(position) == '\'') {
          position++;
        }
        else {
          return input.substring(start, position);
        }
      }
    }
    // Reset so the error points at the opening quote.
    position = start;
    throw error("unterminated string literal"); //$NON-NLS-1$
  }

  private String readNumber() throws ParserException {
    final int start = position;
    if (input.charAt(position) == '+' || input.charAt(position) == '-') {
      position++;
    }
    // Counts the digits before and after an optional '.', so "1.", ".5" and "+.5" pass, but "+" or
    // "." alone does not.
    final int digits = skipDigits() + (skip('.') ? skipDigits() : 0);
    if (digits == 0) {
      position = start;
      throw error("number expected"); //$NON-NLS-1$
    }
    // The exponent may carry one sign and needs digits, as in "1.5e-3"; "2e" fails.
    if (skip('e') || skip('E')) {
      if (!skip('+')) {
        skip('-');
      }
      if (skipDigits() == 0) {
        throw error("exponent expected"); //$NON-NLS-1$
      }
    }
    return input.substring(start, position);
  }

  private String readIdentifier() {
    final int start = position;
    while (position < input.length()) {
      final char c = input.charAt(position);
      // '.' and '$' belong to identifiers, so "s.t.col" is read as one identifier.
      if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '$') {
        break;
      }
      position++;
    }
    return input.substring(start, position);
  }

  private int skipDigits() {
    final int start = position;
    while (position < input.length() && Character.isDigit(input.charAt(position))) {
      position++;
    }
    return position - start;
  }

  private boolean skip(char c) {
    if (position < input.length() && input.charAt(position) == c) {
      position++;
      return true;
    }
    return false;
  }

  private void skipWhitespace() {
    while (position < input.length() && Character.isWhitespace(input.charAt(position))) {
      position++;
    }
  }

  private ParserException error(String message) {
    return new ParserException(message + " at position " + position + " in: " + input); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
