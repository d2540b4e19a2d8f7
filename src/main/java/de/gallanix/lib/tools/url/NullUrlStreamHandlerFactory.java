/*
 * Returns null for every protocol, so URL keeps using its built-in handlers; it serves as the
 * default delegate of ClassUrlStreamHandlerFactory.
 */
package de.gallanix.lib.tools.url;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class NullUrlStreamHandlerFactory implements URLStreamHandlerFactory {

  @Override
  public URLStreamHandler createURLStreamHandler(String protocol) {
    return null;
  }
}
