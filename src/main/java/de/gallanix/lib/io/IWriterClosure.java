package de.gallanix.lib.io;

import java.io.IOException;
import java.io.Writer;

/**
 * A closure to be executed using a writer.
 *  
 */
public interface IWriterClosure {

    /**
     * The closure writes its output to the given writer, which it receives ready to use.
     */
    public void execute(Writer writer) throws IOException;

}
