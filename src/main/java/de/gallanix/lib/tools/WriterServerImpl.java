/*
 * Exposes a Writer through RemoteWriterInterface by passing each call straight on to the wrapped
 * Writer, so buffering, errors and state stay with that Writer.
 */
package de.gallanix.lib.tools;

import java.io.IOException;
import java.io.Writer;

/**
 * Wraps a Writer for use as remote Service.
 *
 */

public class WriterServerImpl implements RemoteWriterInterface
{
  /**
   * Set once in the constructor and used by every method, so a null writer fails on the first
   * call.
   */
  private Writer wOut;

  //===================================================================
  /**
   * @param w Writer to be wrapped.
   */
  public WriterServerImpl(Writer w) {
    wOut = w;
  } // WriterServerImpl

  //=======================================================
  public void close() throws IOException {
    // Closes the wrapped Writer itself; later writes then fail in whatever way that Writer does.
    wOut.close();
  } // close

  //=======================================================
  public void flush() throws IOException {
    wOut.flush();
  } // flush

  //=======================================================
  public void write(char[] cbuf) throws IOException {
    wOut.write(cbuf);
  } // write

  //=======================================================
  public void write(char[] cbuf, int off, int len) throws IOException {
    // Offset and length are passed on unchecked, so range errors come from the wrapped Writer.
    wOut.write(cbuf, off, len);
  } // write

  //=======================================================
  public void write(int c) throws IOException {
    wOut.write(c);
  } // write

  //=======================================================
  public void write(String text) throws IOException {
    wOut.write(text);
  } // write

  //=======================================================
  public void write(String text, int off, int len) throws IOException {
    wOut.write(text, off, len);
  } // write
} // WriterServerImpl
