/*
 * Wraps another database mapping in a one-argument function template whose "?" marks are filled
 * with the inner mapping's rendered text, so wrappers can nest.
 */
package de.gallanix.lib.sqlgenerator.attribute;

import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.functionparser.ParserException;

public class SingleParameterFunctionDatabaseAttributeMappingSource
		extends
			AbstractDatabaseAttributeMappingSource {

	private final IDatabaseAttributeMappingSource expressionDescription;
	private final String function;

	public SingleParameterFunctionDatabaseAttributeMappingSource(
			IDatabaseAttributeMappingSource expressionDescription,
			String function) {
		this.expressionDescription = expressionDescription;
		this.function = function;
	}

	public String getFunction() {
		return function;
	}

	@Override
	public String getNameAndFunction(TableDescription defaultTable, FunctionTransformerParameters parameters) {
		// The inner mapping is rendered first with the same default table and parameters, then
		// wrapped; e.g. inner X with function UPPER(?) gives UPPER(X) after transformation.
		return applyFunction(expressionDescription.getNameAndFunction(defaultTable, parameters), function, parameters);
	}

	/**
	 * With no function the value is returned unchanged; otherwise every "?" in the transformed
	 * function is replaced by the value, which is inserted literally, so "$" or "\" in it
	 * is not interpreted.
	 */
	public static String applyFunction(String value, String function, FunctionTransformerParameters parameters) {
		if (function == null) {
			return value.toString();
		}
		else {
			try {
				// Only the function template is transformed, not the value, and a ParserException
				// is rethrown wrapped in a RuntimeException.
				function = parameters.transform(function);
			} catch (ParserException e) {
				throw new RuntimeException(e);
			}
			return function.replace("?", value); //$NON-NLS-1$
		}
	}

	@Override
	public void accept(IDatabaseAttributeMappingSourceVisitor visitor) {
		visitor.visitSingleParameterFunctionMapping(this);
	}

	public IDatabaseAttributeMappingSource getParameter() {
		return expressionDescription;
	}

	@Override
	public String getErrorOutputDescription() {
		// Uses the raw function text, not the transformed one, around the inner mapping's own
		// description.
		return function + '(' + expressionDescription.getErrorOutputDescription() + ')';
	}
}
