/*
 * Creates an object from the data of an input stream; may throw IOException.
 */
package de.gallanix.cadenza.core.data;

import java.io.IOException;
import java.io.InputStream;

public interface IObjectFactory {

  public Object create(InputStream inputStream) throws IOException;

}
