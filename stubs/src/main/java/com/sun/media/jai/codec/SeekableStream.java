// Stand-in for the JAI codec (com.sun.media.jai.codec.SeekableStream): an image data stream that JAI reads.
package com.sun.media.jai.codec;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * JAI's SeekableStream adds seek and DataInput reads to InputStream; this stub has neither.
 */
public abstract class SeekableStream extends FilterInputStream {

  protected SeekableStream(InputStream in) {
    super(in);
  }
}
