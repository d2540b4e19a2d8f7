package net.gallanix.commons.core.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class IOUtilities {

  private IOUtilities() {
    // static helpers
  }

  /** Closes the stream if not null; an IOException on closing is ignored. */
  public static void close(Closeable closeable) {
    // Null is accepted, so it can close in a finally block after an open failed.
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    }
    catch (IOException e) {
      // nothing left to do with a stream that cannot be closed
    }
  }

  /** Copies all bytes; neither stream is closed. */
  public static void copyStream(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[8192];
    for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
      out.write(buffer, 0, count);
    }
    // Flushes so that buffered output is written although out stays open.
    out.flush();
  }

  /** Copies all characters; neither stream is closed. */
  public static void copyStream(Reader in, Writer out) throws IOException {
    char[] buffer = new char[8192];
    for (int count = in.read(buffer); count != -1; count = in.read(buffer)) {
      out.write(buffer, 0, count);
    }
    out.flush();
  }
}
