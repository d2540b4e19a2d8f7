/*
 * Opens an InputStream on demand; opening may fail with an IOException.
 */
package de.gallanix.cadenza.core.data;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamProvider {
    InputStream openStream() throws IOException;
}
