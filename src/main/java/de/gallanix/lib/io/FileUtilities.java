/*
 * Static helpers that convert between URLs and files, clean file names, create, copy and delete
 * files and folders, and read a file whole. Both copy methods open a source stream and hand it to
 * the private copy, which writes it to the destination and then closes both streams, so callers
 * never close them. copyFile first makes the destination's parent folder through forceMkdir, which
 * does nothing when the folder already exists.
 */
package de.gallanix.lib.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;

/**
 * File and file-URL helpers.
 */
public class FileUtilities {

  private FileUtilities() {
  }

  /** Resolves a (relative) spec against a base URL taken as a folder ('/' added where missing). */
  public static URL createUrl(final URL baseUrl, final String spec) {
    try {
      boolean folder = baseUrl == null || baseUrl.toExternalForm().endsWith("/");
      return new URL(folder ? baseUrl : new URL(baseUrl.toExternalForm() + "/"), spec);
    }
    catch (MalformedURLException e) {
      throw new IllegalArgumentException("Invalid URL: " + baseUrl + " / " + spec, e); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  public static File toFile(final URL url) {
    if (url == null) {
      return null;
    }
    try {
      return new File(url.toURI());
    }
    catch (URISyntaxException | IllegalArgumentException e) {
      // Reached when the URL is not a valid URI, such as one holding an unescaped space, or when
      // File rejects the URI, such as one with a non-file scheme. The raw path is then used as it
      // stands, with escapes not decoded.
      return new File(url.getPath().replace('/', File.separatorChar));
    }
  }

  public static URL toUrl(final File file) {
    try {
      return file.toURI().toURL();
    }
    catch (MalformedURLException e) {
      throw new IllegalArgumentException("Invalid file: " + file, e); //$NON-NLS-1$
    }
  }

  /** Replaces the characters that are not allowed in file names by '_'. */
  public static String cleanFileName(final String name) {
    final StringBuilder result = new StringBuilder(name.length());
    // The name is trimmed first, and each control character below 32 and each of the nine reserved
    // characters becomes '_'. So " a:b?.txt " gives "a_b_.txt"; a null name throws.
    for (char c : name.trim().toCharArray()) {
      result.append(c < 32 || "\\/:*?\"<>|".indexOf(c) >= 0 ? '_' : c); //$NON-NLS-1$
    }
    return result.toString();
  }

  public static File createTemporaryFile(final String prefix, final String suffix) throws IOException {
    final File file = File.createTempFile(prefix, suffix);
    // Marked for deletion when the JVM exits normally; createTemporaryDirectory does not mark its
    // folder this way.
    file.deleteOnExit();
    return file;
  }

  public static File createTemporaryDirectory(final String prefix) throws IOException {
    return Files.createTempDirectory(prefix).toFile();
  }

  public static void forceMkdir(final File directory) throws IOException {
    if (directory.isDirectory()) {
      return;
    }
    if (directory.exists()) {
      throw new IOException("File exists and is no directory: " + directory); //$NON-NLS-1$
    }
    // mkdirs also returns false when the folder appeared in the meantime, so only a folder that is
    // still missing is an error.
    if (!directory.mkdirs() && !directory.isDirectory()) {
      throw new IOException("Unable to create directory: " + directory); //$NON-NLS-1$
    }
  }

  /** Deletes the directory with all its contents. */
  public static void deleteDirectory(final File directory) throws IOException {
    // Null for a plain file or an unreadable folder; the loop is then skipped and only deleting
    // the path itself is tried.
    final File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        if (file.isDirectory()) {
          deleteDirectory(file);
        }
        else if (!file.delete()) {
          throw new IOException("Unable to delete file: " + file); //$NON-NLS-1$
        }
      }
    }
    if (!directory.delete() && directory.exists()) {
      throw new IOException("Unable to delete directory: " + directory); //$NON-NLS-1$
    }
  }

  public static void copyFile(final File source, final File destination) throws IOException {
    // The absolute form gives a parent even for a bare name like "x.txt", namely the working
    // folder.
    final File parent = destination.getAbsoluteFile().getParentFile();
    if (parent != null) {
      forceMkdir(parent);
    }
    copy(new FileInputStream(source), destination);
    destination.setLastModified(source.lastModified());
  }

  public static void copyURLToFile(final URL url, final File destination) throws IOException {
    copy(url.openStream(), destination);
  }

  private static void copy(final InputStream inputStream, final File destination) throws IOException {
    OutputStream outputStream = null;
    try {
      outputStream = new FileOutputStream(destination);
      IOUtilities.copyStream(inputStream, outputStream);
    }
    finally {
      // Both streams are closed even when copying fails; outputStream is still null if the
      // destination could not be opened, and close ignores null.
      IOUtilities.close(inputStream);
      IOUtilities.close(outputStream);
    }
  }

  public static byte[] readAsBytes(final File file) throws IOException {
    return Files.readAllBytes(file.toPath());
  }
}
