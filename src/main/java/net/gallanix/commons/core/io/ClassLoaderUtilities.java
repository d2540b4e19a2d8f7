package net.gallanix.commons.core.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class ClassLoaderUtilities {

  private ClassLoaderUtilities() {
    // static helpers
  }

  /**
   * @return the libraries (jars, class folders) of the class loader and its parents; for the
   *         application class loader those of the class path
   */
  public static URI[] getLibraries(ClassLoader classLoader) {
    Set<URI> libraries = new LinkedHashSet<URI>();
    // A null loader skips the loop. Loaders that are not URLClassLoaders contribute nothing, and
    // duplicates are dropped.
    for (ClassLoader loader = classLoader; loader != null; loader = loader.getParent()) {
      if (loader instanceof URLClassLoader) {
        for (URL url : ((URLClassLoader) loader).getURLs()) {
          try {
            libraries.add(url.toURI());
          }
          catch (URISyntaxException e) {
            // an URL that is no URI names no library we can show
          }
        }
      }
    }
    // Falls back to java.class.path when no loader gave a URL. Empty entries, as in
    // "a.jar::b.jar", are skipped.
    if (libraries.isEmpty()) {
      for (String path : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
        if (path.length() > 0) {
          libraries.add(new File(path).toURI());
        }
      }
    }
    return libraries.toArray(new URI[libraries.size()]);
  }

  /** @return the manifest of a jar or class folder, null if it has none or cannot be read */
  public static Manifest getManifest(URI library) {
    if (!UriUtilities.isFile(library)) {
      return null;
    }
    File file = new File(library);
    try {
      if (file.isDirectory()) {
        File manifestFile = new File(file, JarFile.MANIFEST_NAME);
        if (!manifestFile.isFile()) {
          return null;
        }
        InputStream in = new FileInputStream(manifestFile);
        try {
          return new Manifest(in);
        }
        finally {
          IOUtilities.close(in);
        }
      }
      // A file that is not a jar fails to open with an IOException and gives null. A jar without a
      // manifest also gives null.
      JarFile jarFile = new JarFile(file);
      try {
        return jarFile.getManifest();
      }
      finally {
        IOUtilities.close(jarFile);
      }
    }
    catch (IOException e) {
      return null;
    }
  }
}
