/*
 * Opens a class: URL by looking its path up as a class path resource and returning the connection
 * of the resource's own URL; a missing resource becomes FileNotFoundException.
 */
package de.gallanix.lib.tools.url;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Handles "class:" URLs, whose path names a resource on the class path (class:/pkg/file.txt).
 */
public class ClassUrlStreamHandler extends URLStreamHandler {

  @Override
  protected URLConnection openConnection(URL url) throws IOException {
    String path = url.getPath();
    while (path.startsWith("/")) { //$NON-NLS-1$
      path = path.substring(1);
    }
    ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
    if (classLoader == null) {
      classLoader = ClassUrlStreamHandler.class.getClassLoader();
    }
    final URL resource = classLoader.getResource(path);
    if (resource == null) {
      throw new FileNotFoundException("Resource not found on class path: " + url); //$NON-NLS-1$
    }
    return resource.openConnection();
  }
}
