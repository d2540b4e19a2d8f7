package de.gallanix.lib.io;

import java.io.IOException;

/**
 * This exception is thrown when a target file already exists.
 */
public class FileAlreadyExistsException extends IOException {

}
