/*
 * Client socket whose input stream is wrapped in a progress-counting stream that adds each read's
 * byte count to a running total and logs both at debug level; output is not wrapped.
 */
package de.gallanix.lib.server.rmi;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.UnknownHostException;

import net.gallanix.commons.core.io.IBytesReadHandler;
import net.gallanix.commons.core.io.ProgressInputStream;

public class CountingSocket extends Socket {
  private static final Logger logger = Logging.getLogger(CountingSocket.class);
  
  /**
   * Static, so it sums reads across every CountingSocket in the JVM rather than per connection.
   */
  private static long totalBytesRead = 0;
  private InputStream inputStream;
  
  public CountingSocket(String host, int port) throws UnknownHostException, IOException {
    super(host, port);
  }

  public InputStream getInputStream() throws IOException {
    // Wrapping once keeps repeated calls returning the same counting stream, so reads are never
    // counted twice through nested wrappers.
    if (inputStream == null) {    
      inputStream = new ProgressInputStream(super.getInputStream(), new IBytesReadHandler() {
        public void handleBytesRead(long byteCount, long totalByteCount) {
          totalBytesRead += byteCount;
          logger.debug("RMI: read: bytes read:            " + byteCount);
          logger.debug("RMI: read: total bytes read:      " + totalBytesRead);
        }
      });
    }
    return inputStream;
  }
  
}
