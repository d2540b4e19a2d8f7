/*
 * Builds one object from an input stream; failures surface as an IOException or a DisyIOException.
 */
package de.gallanix.cadenza.core.data;

import de.gallanix.lib.io.DisyIOException;

import java.io.IOException;
import java.io.InputStream;

public interface IObjectBuilder {

  Object create(InputStream inputStream) throws IOException, DisyIOException;

}
