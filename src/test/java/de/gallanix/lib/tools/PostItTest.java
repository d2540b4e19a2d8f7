/*
 * Starts a local HTTP server on a free port that copies each request body into a buffer. It then
 * runs PostIt.main with the server URL and a file, and compares the received bytes with the bytes
 * of the file.
 */
package de.gallanix.lib.tools;

import static org.junit.Assert.assertArrayEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PostItTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test(timeout = 20000)
  public void postsAFileWithUmlautsAsItIs() throws Exception {
    // getBytes uses the platform default charset. The same bytes are written to the file and
    // compared at the end, so only byte identity is checked, not one particular encoding of ü.
    byte[] content = "<ort>Mühlbach</ort>".getBytes();
    File file = folder.newFile("ort.xml");
    Files.write(file.toPath(), content);
    ByteArrayOutputStream received = new ByteArrayOutputStream();
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      try (InputStream in = exchange.getRequestBody()) {
        in.transferTo(received);
      }
      // A length of -1 sends the status with no response body.
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    try {
      PostIt.main(new String[] { "http://127.0.0.1:" + server.getAddress().getPort() + "/", file.getPath() });
    } finally {
      // Stopping in finally frees the port even when main throws.
      server.stop(0);
    }

    assertArrayEquals(content, received.toByteArray());
  }
}
