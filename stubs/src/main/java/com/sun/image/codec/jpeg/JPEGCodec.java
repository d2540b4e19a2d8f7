// Stand-in for Sun's old JPEG codec (com.sun.image.codec.jpeg.JPEGCodec): hands out JPEG encoders.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

  public static JPEGImageEncoder createJPEGEncoder(OutputStream output) {
    return new JPEGImageEncoder(output);
  }
}
