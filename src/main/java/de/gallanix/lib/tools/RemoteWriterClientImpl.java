/*
 * A Writer that passes each call unchanged to a RemoteWriterInterface, so code expecting a Writer
 * can write through a remote writer object. It keeps no buffer or state of its own.
 */
package de.gallanix.lib.tools;

import java.io.IOException;
import java.io.Writer;

public class
RemoteWriterClientImpl extends
  Writer {

/**
 * Set once by the constructor; every Writer method is sent to it.
 */
RemoteWriterInterface rwiOut;

    public RemoteWriterClientImpl( RemoteWriterInterface w ) {
        rwiOut = w;
    }

    /*
     * Forward methods to RemoteWriterService:
     */
    public void close() throws IOException {
	rwiOut.close();
    }

    public void flush() throws IOException {
	rwiOut.flush();
    }

    public void write( char[] cbuf ) throws IOException {
	rwiOut.write( cbuf );
    }

    public void write( char[] cbuf, int off, int len ) throws IOException {
	rwiOut.write( cbuf, off, len );
    }

    public void write( int c ) throws IOException {
	rwiOut.write( c );
    }

    public void write( String str ) throws IOException {
	rwiOut.write( str );
    }

    public void write( String str, int off, int len ) throws IOException {
	rwiOut.write( str, off, len );
    }
}
