package de.gallanix.lib.io;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Stream helpers.
 */
public class IOUtilities {

  /**
   * No instances; all helpers here are static.
   */
  private IOUtilities() {
  }

  /** Closes quietly; null is ignored. */
  public static void close(final Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      // Exceptions from closing are swallowed so this can run in a finally block without replacing
      // an exception thrown earlier.
      closeable.close();
    }
    catch (IOException e) {
      // nothing to do
    }
  }

  /**
   * Copies until end of input, then flushes the output. Neither stream is closed, so both stay
   * with the caller.
   */
  public static void copyStream(final InputStream inputStream, final OutputStream outputStream)
      throws IOException {
    final byte[] buffer = new byte[8192];
    int count;
    while ((count = inputStream.read(buffer)) != -1) {
      outputStream.write(buffer, 0, count);
    }
    outputStream.flush();
  }

  public static String readString(final InputStream inputStream) throws IOException {
    // The bytes are decoded with the platform default charset.
    return readString(new InputStreamReader(inputStream));
  }

  /**
   * Reads to the end without closing the reader; an empty reader gives an empty string.
   */
  public static String readString(final Reader reader) throws IOException {
    final StringBuilder result = new StringBuilder();
    final char[] buffer = new char[4096];
    int count;
    while ((count = reader.read(buffer)) != -1) {
      result.append(buffer, 0, count);
    }
    return result.toString();
  }

  /** Opens a writer on the file, hands it to the closure and closes it. */
  public static void withWriter(final File file, final IWriterClosure closure) throws IOException {
    // The file is created or truncated, and text is encoded with the platform default charset.
    final Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));
    try {
      closure.execute(writer);
      // The flush stays inside the try so a write failure propagates; the quiet close in finally
      // would swallow it.
      writer.flush();
    }
    finally {
      close(writer);
    }
  }

  /**
   * Starts the command, given as program and arguments, and consumes its output and error streams
   * without waiting for it.
   */
  public static Process executeCommand(final String[] command) throws IOException {
    final Process process = Runtime.getRuntime().exec(command);
    // Closing the child's input tells it that no input will come.
    process.getOutputStream().close();
    // Both output pipes are drained so the child cannot block on a full pipe buffer.
    createInputStreamConsumerThread(process.getInputStream());
    createInputStreamConsumerThread(process.getErrorStream());
    return process;
  }

  /** Starts a daemon thread that reads the stream to its end (and closes it). */
  public static Thread createInputStreamConsumerThread(final InputStream inputStream) {
    final Thread thread = new Thread("InputStreamConsumer") { //$NON-NLS-1$
      @Override
      public void run() {
        try {
          final byte[] buffer = new byte[1024];
          while (inputStream.read(buffer) != -1) {
            // discard
          }
        }
        catch (IOException e) {
          // stream closed
        }
        finally {
          close(inputStream);
        }
      }
    };
    // A daemon thread, so a child that never ends its output does not keep the JVM alive.
    thread.setDaemon(true);
    thread.start();
    return thread;
  }
}
