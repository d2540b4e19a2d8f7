// Stand-in for the JAI codec (com.sun.media.jai.codec.MemoryCacheSeekableStream): image data read from any input stream.
package com.sun.media.jai.codec;

import java.io.InputStream;

public class MemoryCacheSeekableStream extends SeekableStream {

  /**
   * Unlike JAI's, this stub keeps no memory cache and cannot seek; it only reads through.
   */
  public MemoryCacheSeekableStream(InputStream in) {
    super(in);
  }
}
