/*
 * Tests the generated function parser by turning each parse tree back into text. A visitor writes
 * every node in a compact bracketed form: identifiers, literals and placeholders as kind:lexeme,
 * literals also with their value, and calls as name[args]. One test compares whole expressions
 * against the expected form. The other test requires a ParserException for each malformed input.
 */
package de.gallanix.lib.sqlgenerator.functionparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionParser;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserAtomNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserFunctionCallNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserIdentifierNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserLiteralNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserPlaceholderNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNodeVisitor;

import org.junit.Test;

/** Reads attribute functions into node trees and prints them back in a bracketed form. */
public class FunctionParserTest {

  /**
   * Parses the input and walks the resulting tree depth first with one visitor that appends
   * everything to a single StringBuilder.
   */
  private static String print(String function) throws ParserException {
    final StringBuilder result = new StringBuilder();
    new FunctionParser(function).parse().accept(new IFunctionParserNodeVisitor() {
      // Identifiers, literals and placeholders share this prefix form: a kind tag, a colon and the
      // lexeme exactly as written.
      private void atom(String kind, FunctionParserAtomNode node) {
        result.append(kind).append(':').append(node.getLexeme());
      }

      @Override
      public void visit(FunctionParserIdentifierNode node) {
        atom("id", node);
      }

      @Override
      public void visit(FunctionParserLiteralNode node) {
        atom("lit", node);
        // A literal also shows its parsed value after '=', so the raw text and the value can be
        // checked separately.
        result.append('=').append(node.getValue());
      }

      @Override
      public void visit(FunctionParserPlaceholderNode node) {
        atom("ph", node);
      }

      @Override
      public void visit(FunctionParserFunctionCallNode node) {
        result.append(node.getName()).append('[');
        // Arguments are written in order and separated by commas, with none after the last one, so
        // a call without arguments prints as name[].
        for (int i = 0; i < node.getArgumentCount(); i++) {
          node.getArgument(i).accept(this);
          result.append(i + 1 < node.getArgumentCount() ? "," : "");
        }
        result.append(']');
      }
    });
    return result.toString();
  }

  @Test
  public void readsNestedCallWithAllKindsOfArguments() throws ParserException {
    // Worked example: the surrounding blanks are ignored, T.AREA is one identifier, -1.5e3 is one
    // literal whose value prints as -1500.0, the lexeme 'it''s' keeps its quotes while its value
    // is it's, ? becomes a placeholder, and now() has no arguments.
    assertEquals("ROUND[div[id:T.AREA,lit:-1.5e3=-1500.0],lit:'it''s'=it's,ph:?,now[]]",
        print(" ROUND( div(T.AREA, -1.5e3), 'it''s' ,?, now()) "));
    assertEquals("id:NAME", print("NAME"));
  }

  @Test
  public void rejectsMalformedInput() {
    // The inputs are an unclosed argument list, two arguments without a comma, an unterminated
    // string, empty input, and a stray closing bracket.
    for (String bad : new String[] { "f(a,", "f(a b)", "'open", "", "a)" }) {
      try {
        final IFunctionParserNode node = new FunctionParser(bad).parse();
        fail(bad + " parsed as " + node);
      }
      catch (ParserException expected) {
        // expected
      }
    }
  }
}
