/*
 * Resolves each expression parameter of a function mapping to the index of its source column once,
 * at construction, so per-row evaluation only needs a map lookup.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.lib.sqlgenerator.attribute.FunctionResultAttributeMappingSource;

import java.util.HashMap;
import java.util.Map;

public class ParameterIndexProvider {
	Map<String, Integer> parameterIndices = new HashMap<String, Integer>();

	/**
	 * Indices come from SourceAttributeData.getAttributeIndex, which yields -1 for a source name
	 * not found in the source list.
	 */
	public ParameterIndexProvider(
			final FunctionResultAttributeMappingSource mapping,
			final SourceAttributeData sourceAttributeData) {
		for (final String parameter : mapping.getParameterNames()) {
			final String sourceAttributeName = mapping.getSourceAttribute(parameter);
			parameterIndices.put(parameter, sourceAttributeData.getAttributeIndex(sourceAttributeName));
		}
	}

	public int getParameterIndex(final String parameterName) {
		return parameterIndices.get(parameterName).intValue();
	}
}
