package de.gallanix.lib.server.rmi;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.zip.GZIPInputStream;

/**
 * Client side socket that reads the gzip compressed data of a GZipWriteSocket and writes plain
 * data. The gzip header is read with the first read, so getting the stream does not block.
 */
public class GZipReadSocket extends Socket {

  private InputStream inputStream;

  public GZipReadSocket(String host, int port) throws IOException {
    super(host, port);
  }

  @Override
  public synchronized InputStream getInputStream() throws IOException {
    // The wrapper is built once and cached. The method is synchronized, so concurrent callers all
    // get the same stream.
    if (inputStream == null) {
      final InputStream plain = super.getInputStream();
      inputStream = new FilterInputStream(plain) {

        private boolean opened;

        // GZIPInputStream reads the gzip header in its constructor, which can block until the
        // writer sends it. It is therefore created on the first read and then replaces in.
        private void open() throws IOException {
          if (!opened) {
            in = new GZIPInputStream(plain);
            opened = true;
          }
        }

        @Override
        public int read() throws IOException {
          open();
          return in.read();
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
          open();
          return in.read(buffer, offset, length);
        }

        @Override
        public int available() throws IOException {
          // Before the first read this reports 0, so calling available() never triggers the
          // blocking header read.
          return opened ? in.available() : 0;
        }
      };
    }
    return inputStream;
  }
}
