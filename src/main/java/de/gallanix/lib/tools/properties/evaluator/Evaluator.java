/*
 * Visitor over the expression nodes: evaluate starts the dispatch, and each node kind's
 * acceptEvaluator calls exactly one of the three callbacks with its own fields.
 */
package de.gallanix.lib.tools.properties.evaluator;

import de.gallanix.lib.tools.properties.datum.Datum;
import de.gallanix.lib.tools.properties.datum.Symbol;
import de.gallanix.lib.tools.properties.environment.Environment;

/**
 * Abstraction for the visitor of the abstract syntax tree.
 */
public interface Evaluator {

  Datum evaluate(Expression expression, Environment environment);

  Datum evaluateQuotation(Symbol symbol, Environment environment);

  Datum evaluateVariableReference(Expression expression, Environment environment);

  Datum evaluateConcatenation(Expression first, Expression rest, Environment environment);

}
