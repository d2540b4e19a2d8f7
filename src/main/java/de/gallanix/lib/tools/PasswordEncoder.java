package de.gallanix.lib.tools;

/**
 * Converts a string to lowercase hex and back by chaining XOR over its bytes. encode XORs each
 * byte with a running value that starts at XOR and then becomes the previous output byte, and
 * decode undoes this. main prints the encoding of its single argument.
 */
public class PasswordEncoder {
    private static final String digits = "0123456789abcdef";
    private static final byte XOR = (byte) 0xAA;

    public static void main( String args[] ) {
        if ( args.length != 1 ) {
            System.err.println( "Usage: PasswordEncoder <password>" );
            return;
        }
        System.out.println( encode( args[0] ) );
    }

    public static String
    encode( String s ) {
        if ( s == null ) {
            return null;
        }
        // Uses the platform default charset, as decode does, so a round trip needs the same
        // default on both sides.
        byte[] buf = s.getBytes();
        byte xor = XOR;
        for ( int i = 0; i < buf.length; i++ ) {
            // Example: a first byte 0x61 gives 0xAA ^ 0x61 = 0xCB, which is written as "cb" and
            // becomes the key for the next byte.
            xor ^= buf[i];
            buf[i] = xor;
        }
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < buf.length; i++ ) {
            int b = buf[i];
            // Java bytes are signed, so the value is shifted into 0..255 so that each nibble picks
            // one hex digit.
            if ( b < 0 ) {
                b += 256;
            }
            sb.append( digits.charAt( b >> 4 ) );
            sb.append( digits.charAt( b & 0xF ));
        }
        return sb.toString();
    }

    public static String
    decode( String s ) {
        if ( s == null ) {
            return null;
        }
        // Odd lengths are rejected, and so is uppercase hex, because the digit table is lowercase.
        if ( 0 != ( s.length() & 1 ) ) {
            throw new IllegalArgumentException( "Incorrect String!" );
        }
        byte[] buf = new byte[s.length()/2];
        for ( int i = 0; i < buf.length; i++ ) {
            int high = digits.indexOf( s.charAt( 2 * i ) );
            if ( high < 0 ) {
                throw new IllegalArgumentException( "Incorrect String!" );
            }
            int low = digits.indexOf( s.charAt( 2 * i + 1 ) );
            if ( low < 0 ) {
                throw new IllegalArgumentException( "Incorrect String!" );
            }
            int b = ( high << 4 ) | low;
	    if ( b >= 128 ) {
                b -= 256;
            }
            buf[i] = (byte) b;
        }
        byte xor = XOR;
        for ( int i = 0; i < buf.length; i++ ) {
            // XOR with the running value recovers the original byte, and folding that byte back in
            // sets the running value to this step's encoded byte, matching encode.
            buf[i] ^= xor;
            xor ^= buf[i];
        }
        return new String( buf );
    }
}
