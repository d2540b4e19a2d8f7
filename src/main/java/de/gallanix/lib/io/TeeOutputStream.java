/*
 * Copies every byte written to two streams, first the main one and then the tee. The byte-array
 * writes inherited from OutputStream also pass through write(int). Flush and close use
 * try/finally, so the tee is still flushed or closed when the main stream throws.
 */
package de.gallanix.lib.io;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream {

  private final OutputStream stdOutput;
  private final OutputStream teeOutput;

  public TeeOutputStream(OutputStream output, OutputStream teeOutput) {
    stdOutput = output;
    this.teeOutput = teeOutput;
  }

  @Override
  public void write(int b) throws IOException {
    stdOutput.write(b);
    teeOutput.write(b);
  }

  @Override
  public void flush() throws IOException {
    try {
      stdOutput.flush();
    } finally {
      teeOutput.flush();
    }
  }

  @Override
  public void close() throws IOException {
    try {
      stdOutput.close();
    } finally {
      teeOutput.close();
    }
  }

}
