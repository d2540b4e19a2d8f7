// Stand-in for the JAI codec (com.sun.media.jai.codec.FileSeekableStream): image data read from a file.
package com.sun.media.jai.codec;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileSeekableStream extends SeekableStream {

  public FileSeekableStream(File file) throws IOException {
    super(new BufferedInputStream(new FileInputStream(file)));
  }
}
