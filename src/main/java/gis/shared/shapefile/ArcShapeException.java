/*
 * Signals failures in this package's dBase classes: unknown or redefined attributes, values that
 * do not fit a field, and wrapped I/O errors. Each constructor only forwards its message and cause
 * to the superclass.
 */
package gis.shared.shapefile;

import de.gallanix.lib.io.DisyIOException;

public class ArcShapeException extends DisyIOException {

	public ArcShapeException() {
		super();
	}

	public ArcShapeException(final String message) {
		super(message);
	}

	public ArcShapeException(final String message, final Throwable nestedException) {
		super(message, nestedException);
	}

	public ArcShapeException(final Throwable nestedException) {
		super(nestedException);
	}

	/**
	 * An argument of static type Exception binds to this overload rather than the Throwable one,
	 * because it is the more specific type. Both overloads forward to the superclass in the same
	 * way.
	 */
	public ArcShapeException(final String message, final Exception cause) {
		super(message, cause);
	}
}
