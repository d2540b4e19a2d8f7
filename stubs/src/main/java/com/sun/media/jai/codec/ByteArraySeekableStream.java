// Stand-in for the JAI codec (com.sun.media.jai.codec.ByteArraySeekableStream): image data read from a byte array.
package com.sun.media.jai.codec;

import java.io.ByteArrayInputStream;

public class ByteArraySeekableStream extends SeekableStream {

  public ByteArraySeekableStream(byte[] data) {
    super(new ByteArrayInputStream(data));
  }
}
