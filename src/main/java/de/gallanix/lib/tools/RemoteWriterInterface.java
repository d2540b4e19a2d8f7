/*
 * RMI remote interface mirroring the Writer methods. Each method declares IOException, which
 * covers RemoteException, so network failures reach callers as IOExceptions.
 */
package de.gallanix.lib.tools;

import java.io.IOException;
import java.rmi.Remote;

public interface
RemoteWriterInterface extends
  Remote {

    public void close() throws IOException;
    public void flush() throws IOException;
    public void write( char[] cbuf ) throws IOException;
    public void write( char[] cbuf, int off, int len ) throws IOException;
    public void write( int test ) throws IOException;
    public void write( String s ) throws IOException;
    public void write( String str, int off, int len ) throws IOException;

}
