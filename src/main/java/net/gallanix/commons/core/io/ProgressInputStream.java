/*
 * Counts the bytes that pass through a wrapped stream. Each positive read or skip count is passed,
 * together with the running total, to the handler.
 */
package net.gallanix.commons.core.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.gallanix.commons.core.util.Ensure;

/** Input stream that reports each read to a handler. */
public class ProgressInputStream extends FilterInputStream {

  private final IBytesReadHandler handler;
  private long totalByteCount;

  public ProgressInputStream(InputStream in, IBytesReadHandler handler) {
    super(in);
    Ensure.ensureArgumentNotNull(handler);
    this.handler = handler;
  }

  @Override
  public int read() throws IOException {
    // The end-of-stream marker -1 is not counted as a byte.
    int value = super.read();
    if (value != -1) {
      bytesRead(1);
    }
    return value;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // FilterInputStream routes read(byte[]) here as well. A count of 0 or -1 (end of stream) is
    // not reported.
    int count = super.read(buffer, offset, length);
    if (count > 0) {
      bytesRead(count);
    }
    return count;
  }

  @Override
  public long skip(long n) throws IOException {
    // Skipped bytes count as read, so the total follows the stream position.
    long count = super.skip(n);
    if (count > 0) {
      bytesRead(count);
    }
    return count;
  }

  private void bytesRead(long count) {
    // The total adds up every reported count since construction.
    totalByteCount += count;
    handler.handleBytesRead(count, totalByteCount);
  }
}
