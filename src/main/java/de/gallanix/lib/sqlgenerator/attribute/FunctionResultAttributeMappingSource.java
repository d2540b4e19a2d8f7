/*
 * Holds a computed result attribute: an ordered map from function parameter names to source
 * attribute names, plus the expression both as text and as a parsed node. The text and the node
 * are set separately, and nothing here parses the text or keeps the two consistent. The getters
 * build new arrays from the map, so changing those arrays does not alter the bindings.
 */
package de.gallanix.lib.sqlgenerator.attribute;

import de.gallanix.lib.sqlgenerator.functionparser.node.IFunctionParserNode;

import java.util.LinkedHashMap;
import java.util.Map;

public class FunctionResultAttributeMappingSource extends AbstractResultAttributeMappingSource {

	private final Map parameters;
	private String expressionString;
	private IFunctionParserNode expression;

	public FunctionResultAttributeMappingSource() {
		this.parameters = new LinkedHashMap();
	}

	public String[] getSourceAttributeNames() {
		return (String[])parameters.values().toArray(new String[parameters.size()]);
	}

	/**
	 * A repeated parameter name overwrites its attribute name.
	 */
	public void addParameter(String parameterName, String attributeName) {
		parameters.put(parameterName, attributeName);
	}

	public void setExpressionString(String expressionString) {
		this.expressionString = expressionString;
	}

	public String getExpressionString() {
		return expressionString;
	}

	public IFunctionParserNode getExpression() {
		return expression;
	}

	public void setExpression(IFunctionParserNode expression) {
		this.expression = expression;
	}

	public String getSourceAttribute(String parameterName) {
		return (String)parameters.get(parameterName);
	}

	public String[] getParameterNames() {
		return (String[])parameters.keySet().toArray(new String[parameters.size()]);
	}

	@Override
	public void accept(IResultAttributeMappingSourceVisitor visitor) {
		visitor.visit(this);
	}

	public boolean containsParameter(String parameterName) {
		return parameters.containsKey(parameterName);
	}
}
