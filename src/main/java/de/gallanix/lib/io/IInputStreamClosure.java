package de.gallanix.lib.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A closure to be executed using an input stream.
 * 
 */
public interface IInputStreamClosure {

	/**
	 * The closure may read the stream; closing it is not required by this interface.
	 */
	public void execute(InputStream fileInputStream) throws IOException;

}
