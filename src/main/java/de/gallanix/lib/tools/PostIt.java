/*
 * Command-line tool that reads the file named by the second argument into memory and opens a
 * connection to the URL in the first argument. It writes the file's text as the request body and
 * prints each response line to standard output. Each stage prints a message and exits with status
 * 1 on failure, so later stages run only after earlier ones have succeeded.
 */
package de.gallanix.lib.tools;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Simple client that posts the content of a file to a URL and prints the response.
 */
public class
PostIt {
    public static final void
    main( String[] argv ) {

        StringBuffer buff = new StringBuffer();
        char[] cbuff = new char[16];
        URL url;
        URLConnection conn;
        Reader in;

        if ( argv.length != 2 ) {
            System.out.println( "please specify URL and XMLFile" );
            System.exit( 1 );
        }

        try {
            in = new FileReader( argv[1] );
        } catch ( IOException ex ) {
            System.out.println( "Error while opening input file " + argv[1] );
            ex.printStackTrace();
            System.exit(1);
            return; // to satisfy compiler
        }

        try {
            int count;
            // Full 16-char chunks are appended while read fills the buffer, and the first short
            // read ends the loop. A 40-char file gives 16, 16, then a tail of 8 appended below; -1
            // means no tail.
            while ( ( count = in.read( cbuff ) ) == cbuff.length ) {
                buff.append( cbuff );
            }
            if ( count != -1 ) {
                buff.append( cbuff, 0, count );
            }
            in.close();
        } catch ( IOException ex ) {
            System.out.println( "ERROR while reading input file " + argv[1] );
            ex.printStackTrace();
            System.exit(1);
        }

        try {
            url = new URL( argv[0] );
            conn = url.openConnection();
        } catch ( MalformedURLException ex ) {
            System.out.println( "<" + argv[0] + "> isn´t a well formed URL" );
            System.exit( 1 );
            return; // to satisfy compiler
        } catch ( IOException ex ) {
            System.out.println( "ERROR While opening " + argv[0] );
            ex.printStackTrace();
            System.exit( 1 );
            return; // to satisfy compiler
        }

        // These must be set before the streams are requested; for an HTTP URL, enabling output
        // turns the request into a POST.
        conn.setDoOutput( true );
        conn.setDoInput( true );
        conn.setAllowUserInteraction( false );

        try {
            DataOutputStream server =
                new DataOutputStream( conn.getOutputStream() );

            // The text is encoded with the platform default charset.
            server.write( buff.toString().getBytes() );
            // Closing the output first completes the request body before the response is read.
            server.close();

            BufferedReader
            receiveBuffer = new BufferedReader(
                new InputStreamReader(
                    new DataInputStream(
                        conn.getInputStream() ) ) );
	    String s;
	    while ( ( s = receiveBuffer.readLine() ) != null ) {
                System.out.println( s );
            }
            receiveBuffer.close();
        } catch ( IOException ex ) {
            ex.printStackTrace();
            System.exit( 1 );
        }
    }
}
