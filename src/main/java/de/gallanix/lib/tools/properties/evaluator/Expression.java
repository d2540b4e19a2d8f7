/*
 * Defines the syntax tree's three node kinds as private subclasses, reachable only through the
 * static factories. A quotation holds a fixed symbol, a variable reference wraps the expression
 * that yields the name to look up, and a concatenation joins a first and a rest expression. Each
 * node's acceptEvaluator forwards its fields to the matching Evaluator callback, so evaluation
 * order is decided by the evaluator rather than the node.
 */
package de.gallanix.lib.tools.properties.evaluator;

import de.gallanix.lib.tools.properties.datum.Datum;
import de.gallanix.lib.tools.properties.datum.Symbol;
import de.gallanix.lib.tools.properties.environment.Environment;

/**
 * Abstraction for the nodes of the abstract syntax tree built by the parser of the respective
 * language.
 */
public abstract class Expression {

  protected Expression() {
    // instances are created through the static factory methods
  }

  public static Expression createQuotation(String symbolName) {
    return new Quotation(symbolName);
  }

  public static Expression createVariableReference(Expression expression) {
    // With the default evaluator and environment, createVariableReference(createQuotation("a"))
    // evaluates to the value of property a: the quotation yields Symbol a, whose name becomes the
    // key.
    return new VariableReference(expression);
  }

  public static Expression createConcatenation(Expression first, Expression rest) {
    // Longer sequences can be formed by nesting in rest, for example createConcatenation(x,
    // createConcatenation(y, z)).
    return new Concatenation(first, rest);
  }

  public abstract Datum acceptEvaluator(Evaluator evaluator, Environment environment);

  private static final class Quotation extends Expression {

    private final Symbol symbol;

    private Quotation(String symbolName) {
      // The symbol is built once here, so repeated evaluations return the same Symbol instance.
      symbol = Symbol.createSymbol(symbolName);
    }

    @Override
    public Datum acceptEvaluator(Evaluator evaluator, Environment environment) {
      return evaluator.evaluateQuotation(symbol, environment);
    }
  }

  private static final class VariableReference extends Expression {

    private final Expression expression;

    private VariableReference(Expression expression) {
      this.expression = expression;
    }

    @Override
    public Datum acceptEvaluator(Evaluator evaluator, Environment environment) {
      // Only the inner expression is passed on, unevaluated.
      return evaluator.evaluateVariableReference(expression, environment);
    }

  }

  private static final class Concatenation extends Expression {

    private final Expression first;

    private final Expression rest;

    private Concatenation(Expression first, Expression rest) {
      this.first = first;
      this.rest = rest;
    }
    @Override
    public Datum acceptEvaluator(Evaluator evaluator, Environment environment) {
      return evaluator.evaluateConcatenation(first, rest, environment);
    }

  }

}
