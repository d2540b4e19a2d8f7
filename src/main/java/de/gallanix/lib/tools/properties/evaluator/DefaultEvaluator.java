/*
 * Walks an Expression tree by double dispatch: evaluate hands the node to its acceptEvaluator,
 * which calls back the matching method here.
 */
package de.gallanix.lib.tools.properties.evaluator;

import de.gallanix.lib.tools.properties.datum.Datum;
import de.gallanix.lib.tools.properties.datum.List;
import de.gallanix.lib.tools.properties.datum.Symbol;
import de.gallanix.lib.tools.properties.environment.Environment;

public final class DefaultEvaluator implements Evaluator {

  public Datum evaluate(Expression expression, Environment environment) {
    return expression.acceptEvaluator(this, environment);
  }

  public Datum evaluateQuotation(Symbol symbol, Environment environment) {
    // A quotation evaluates to its own symbol without consulting the environment.
    return symbol;
  }

  public Datum evaluateVariableReference(Expression expression, Environment environment) {
    // The inner expression is evaluated first and its result becomes the lookup key, so references
    // can nest.
    return environment.lookup(evaluate(expression, environment));
  }

  public Datum evaluateConcatenation(Expression first, Expression rest, Environment environment) {
    return List.createList(evaluate(first, environment), evaluate(rest, environment));
  }

}
