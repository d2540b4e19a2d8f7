/*
 * Callback given a source and a target file; it declares no checked exceptions.
 */
package de.gallanix.lib.io;

import java.io.File;

public interface IFileCopyHandler {

    void handleCopy(File sourceFile, File targetFile);
    
}
