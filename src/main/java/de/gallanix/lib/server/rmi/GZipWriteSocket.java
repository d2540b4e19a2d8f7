package de.gallanix.lib.server.rmi;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.zip.GZIPOutputStream;

/**
 * Server side socket that sends gzip compressed data (flushed with each flush) and reads plain data.
 */
public class GZipWriteSocket extends Socket {

  private OutputStream outputStream;

  @Override
  public synchronized OutputStream getOutputStream() throws IOException {
    if (outputStream == null) {
      // Created once and reused for all writes; syncFlush true makes each flush push out all
      // compressed data written so far.
      outputStream = new GZIPOutputStream(super.getOutputStream(), true);
    }
    return outputStream;
  }
}
