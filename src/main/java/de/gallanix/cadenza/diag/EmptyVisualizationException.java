/*
 * Visualization exception used when there is nothing to visualize.
 */
package de.gallanix.cadenza.diag;

public class EmptyVisualizationException extends VisualizationException {

	public EmptyVisualizationException(final String message) {
		super(message);
	}

}
