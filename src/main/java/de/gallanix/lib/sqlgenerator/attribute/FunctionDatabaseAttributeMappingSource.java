/*
 * Represents a database expression built from a function template whose ${name} placeholders are
 * bound to column mappings. Parameters keep insertion order. Rendering replaces each placeholder
 * with a qualified or unqualified column name, depending on the default table, and then passes the
 * whole text through the supplied transformer parameters. Equality and hash code cover both the
 * template and the bindings.
 */
package de.gallanix.lib.sqlgenerator.attribute;

import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.functionparser.ParserException;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

import net.gallanix.commons.core.util.ObjectUtilities;

public class FunctionDatabaseAttributeMappingSource extends AbstractDatabaseAttributeMappingSource {

	/**
	 * Maps parameter name to SimpleDatabaseAttributeMappingSource; adding an existing name
	 * replaces its column but keeps the name's original position.
	 */
	private final Map parameterMap;
	private final String function;

	public FunctionDatabaseAttributeMappingSource(String function) {
		this.parameterMap = new LinkedHashMap();
		this.function = function;
	}

	public void addParameter(String parameterName, SimpleDatabaseAttributeMappingSource attributeDescription) {
		parameterMap.put(parameterName, attributeDescription);
	}

	public SimpleDatabaseAttributeMappingSource getParameter(String parameterName) {
		return (SimpleDatabaseAttributeMappingSource)parameterMap.get(parameterName);
	}

	public String getFunction() {
		return function;
	}

	@Override
	public String getNameAndFunction(TableDescription defaultTable, FunctionTransformerParameters parameters) {
		// Example: template SUM(${a}), with a bound to column X of table T, renders SUM(X) when
		// the default table is T; otherwise getFullName() is substituted for ${a}, before
		// transformation.
		String nameAndFunction = function;
		String[] parameterNames = getParameterNames();
		for (int index = 0; index < parameterNames.length; index++) {
			SimpleDatabaseAttributeMappingSource attributeDescription = getParameter(parameterNames[index]);
			String name;
			TableDescription table = attributeDescription.getTable();
			if (table == null || table.equals(defaultTable)) {
				name = attributeDescription.getName();
			}
			else {
				name = attributeDescription.getFullName();
			}
			// Replaces each "${name}" placeholder; the parameter name is used unquoted as a regex,
			// while the column name is inserted literally, so "$" or "\" in it is not interpreted.
			nameAndFunction = nameAndFunction.replaceAll("\\$\\{" + parameterNames[index] + "\\}", Matcher.quoteReplacement(name)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Transformation runs once, on the fully substituted text; a ParserException is rethrown
		// wrapped in a RuntimeException.
		try {
			nameAndFunction = parameters.transform(nameAndFunction);
		} catch (ParserException e) {
			throw new RuntimeException(e);
		}
		return nameAndFunction;
	}

	public String[] getParameterNames() {
		return (String[])parameterMap.keySet().toArray(new String[parameterMap.size()]);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof FunctionDatabaseAttributeMappingSource)) {
			return false;
		}
		FunctionDatabaseAttributeMappingSource other = (FunctionDatabaseAttributeMappingSource)o;
		// Map equality ignores insertion order, so the same bindings added in a different order
		// still compare equal.
		return other.parameterMap.equals(parameterMap)
			&& ObjectUtilities.equals(other.function, function);
	}

	@Override
	public int hashCode() {
		return parameterMap.hashCode() + 31 * ObjectUtilities.getHashCode(function);
	}

	@Override
	public void accept(IDatabaseAttributeMappingSourceVisitor visitor) {
		visitor.visitFunctionMapping(this);
	}

	public SimpleDatabaseAttributeMappingSource[] getParameters() {
		return (SimpleDatabaseAttributeMappingSource[])parameterMap.values().toArray(
				new SimpleDatabaseAttributeMappingSource[parameterMap.size()]);
	}

	@Override
	public String getErrorOutputDescription() {
		// Renders with no default table, so every column that has a table is shown qualified.
		return getNameAndFunction(null, FunctionTransformerParameters.IDENTITY);
	}
}
