/*
 * Rewrites a function expression string for a given statement generator. The input is parsed into
 * a node tree, which a visitor walks depth first. Atoms (identifiers, literals, placeholders) pass
 * through as their lexeme. Each function call first converts its arguments, then hands them to the
 * TransformationFunction looked up by name, which renders them for the statement generator. The
 * visitor hands back its output through a single result field, not a return value.
 */
package de.gallanix.cadenza.core.repository.functiontransformer;

import de.gallanix.lib.sqlgenerator.functionparser.IFunctionTransformer;
import de.gallanix.lib.sqlgenerator.functionparser.ParserException;
import de.gallanix.lib.sqlgenerator.functionparser.generated.FunctionParser;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserAtomNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserFunctionCallNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserIdentifierNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserLiteralNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.FunctionParserPlaceholderNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;
import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNodeVisitor;

public class DefaultFunctionTransformer implements IFunctionTransformer {

  private final FunctionTransformationMap transformationMap;

  /**
   * One converter is created for each transform call and reused for every node in the tree. Its
   * result field holds the output of the most recently visited node.
   */
  private final class FunctionParserNodeConverter implements IFunctionParserNodeVisitor {

    private final String statementGenerator;
    private String result;

    public FunctionParserNodeConverter(String statementGenerator) {
      this.statementGenerator = statementGenerator;
    }

    @Override
    public void visit(FunctionParserIdentifierNode node) {
      visitAtom(node);
    }

    @Override
    public void visit(FunctionParserLiteralNode node) {
      visitAtom(node);
    }

    @Override
    public void visit(FunctionParserPlaceholderNode node) {
      visitAtom(node);
    }

    /**
     * An atom's output is its lexeme exactly as parsed, so for UPPER(col) the argument becomes
     * col.
     */
    public void visitAtom(FunctionParserAtomNode node) {
      result = node.getLexeme();
    }

    @Override
    public void visit(FunctionParserFunctionCallNode node) {
      String name = node.getName();
      int argumentCount = node.getArgumentCount();
      String[] arguments = new String[argumentCount];
      for (int i = 0; i < argumentCount; i++) {
        // The recursion reuses this converter. Each argument's result is read right after its
        // visit, before the next visit overwrites it.
        arguments[i] = transform(node.getArgument(i), this);
      }

     
      // The lookup ignores case and never returns null. An unknown name gets a function with no
      // parameters or transformations, which resolves to a FallbackFunctionTransformation.
      TransformationFunction function = transformationMap.getFunction(name);
      // This call's result is set last, after all its arguments, so the parent node reads this
      // call's rendered text.
      result = function.transform(statementGenerator, arguments);
      
    }

    public String getResult() {
      return result;
    }
  }

  public DefaultFunctionTransformer(FunctionTransformationMap transformationMap) {
    this.transformationMap = transformationMap;
  }

  @Override
  public String transform(String input, String statementGenerator) throws ParserException {
    FunctionParser parser = new FunctionParser(input);
    // A ParserException from parsing propagates to the caller, and nothing is converted.
    IFunctionParserNode tree = parser.parse();
    FunctionParserNodeConverter converter = new FunctionParserNodeConverter(statementGenerator);
    return transform(tree, converter);
  }

  /**
   * Reads the result right after accept, because the next visit on the shared converter replaces
   * it.
   */
  private String transform(IFunctionParserNode node, FunctionParserNodeConverter converter) {
    node.accept(converter);
    return converter.getResult();
  }
}
