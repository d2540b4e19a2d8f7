package de.gallanix.lib.io;

import java.io.File;

/**
 * Interface used to perform arbitrary tasks on the content of a file.
 * 
 */
public interface IFileHandler {

    /**
     * Handle the given file.
     * 
     * @param file the given file
     * @throws DisyIOException if an I/O error occurs
     */
    public void handleFile(File file, String targetLocation) throws DisyIOException;

}
