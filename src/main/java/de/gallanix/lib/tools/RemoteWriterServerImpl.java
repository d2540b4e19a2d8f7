/*
 * RMI server object that receives the remote Writer calls and forwards each one to a
 * WriterServerImpl built around the Writer given at construction. RemoteWriterClientImpl is the
 * calling-side counterpart.
 */
package de.gallanix.lib.tools;

import java.io.IOException;
import java.io.Writer;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class
RemoteWriterServerImpl extends
  UnicastRemoteObject implements
  RemoteWriterInterface {

private WriterServerImpl wOut;

    public
    RemoteWriterServerImpl( Writer w ) throws RemoteException {
	wOut = new WriterServerImpl( w );
    }

    /*
     * Forward methods to Writer:
     */
    public void close() throws IOException {
	wOut.close();
    }

    public void flush() throws IOException {
	wOut.flush();
    }

    public void write( char[] cbuf ) throws IOException {
	wOut.write( cbuf );
    }

    public void write( char[] cbuf, int off, int len ) throws IOException {
	wOut.write( cbuf, off, len );
    }

    public void write( int c ) throws IOException {
	wOut.write( c );
    }

    public void write( String str ) throws IOException {
	wOut.write( str );
    }

    public void write( String str, int off, int len ) throws IOException {
	wOut.write( str, off, len );
    }
}
