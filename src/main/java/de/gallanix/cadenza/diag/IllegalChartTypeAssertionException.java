/*
 * Runtime exception for a chart type whose preconditions are not met.
 */
package de.gallanix.cadenza.diag;

public class IllegalChartTypeAssertionException extends DDiagRuntimeException {

	public IllegalChartTypeAssertionException(final String message) {
		super(message);
	}

}
