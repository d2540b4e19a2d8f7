/*
 * Creates a ClassUrlStreamHandler for the "class" protocol in any letter case and returns null for
 * every other protocol, which lets URL use its built-in handlers.
 */
package de.gallanix.lib.tools.url;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class ClassUrlFactory implements URLStreamHandlerFactory {

  @Override
  public URLStreamHandler createURLStreamHandler(String protocol) {
    if (protocol.equalsIgnoreCase("class")) {
      return new ClassUrlStreamHandler();
    }
    return null;
  }

}
