/*
 * Runtime exception for failures while building a visualization.
 */
package de.gallanix.cadenza.diag;

public class VisualizationException extends DDiagRuntimeException {

	public VisualizationException(final String message) {
		super(message);
	}

}
