/*
 * Serves theme files by mapping the request path to a file in the web application. When the themed
 * file is missing, it falls back to the same relative path under the default theme directory.
 * doGet resolves the file through getResourceFile, answers 404 when the file's canonical path lies
 * outside the directory mapped from the servlet path, and otherwise streams the file's bytes to
 * the response.
 */
package de.gallanix.lib.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.gallanix.commons.core.io.IFile;
import net.gallanix.commons.core.io.IOUtilities;
import net.gallanix.commons.core.io.JavaFile;

import org.apache.commons.lang.StringUtils;

public class ThemeResourcesServlet extends HttpServlet {

  private static final String defaultDirectoryName = "default";

  @Override
  protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws IOException {
    final IFile resourceFile = getResourceFile(request);
    final String baseRealPath = getServletContext().getRealPath(request.getServletPath());
    // Canonical paths resolve ".." segments and links, so a path info that climbs out of the
    // servlet directory is refused even though its text starts with the servlet path.
    if (!isInsideDirectory(resourceFile.getFile(), baseRealPath)) {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    FileInputStream stream = null;
    try {
      stream = new FileInputStream(resourceFile.getFile());
      IOUtilities.copyStream(stream, response.getOutputStream());
    }
    catch (final FileNotFoundException e) {
      e.printStackTrace();
    }
    finally {
      IOUtilities.close(stream);
    }
  }

  protected IFile createFile(final String realPath) {
    return new JavaFile(new File(realPath));
  }

  private static boolean isInsideDirectory(final File file, final String directoryPath) throws IOException {
    if (file == null || directoryPath == null) {
      return false;
    }
    final String directory = new File(directoryPath).getCanonicalPath();
    final String path = file.getCanonicalPath();
    // Appending the separator keeps a sibling directory such as /themesX from matching the
    // directory /themes.
    return path.startsWith(directory.endsWith(File.separator) ? directory : directory + File.separator);
  }

  protected IFile getResourceFile(final HttpServletRequest request) {
    final String servletPath = request.getServletPath();
    final String pathInfo = request.getPathInfo();

    final String resourcePath = servletPath + pathInfo;

    final String realPath = getServletContext().getRealPath(resourcePath);
    final IFile resourceFile = createFile(realPath);
    if (resourceFile.exists()) {
      return resourceFile;
    }
    return getDefaultResourceFile(servletPath, pathInfo);
  }

  /** e.g. /themes/&lt;theme&gt;/css/... to /themes/default/css/... */
  private IFile getDefaultResourceFile(final String servletPath,
                                       final String pathInfo) {
    // Example: servlet path /themes with path info /blue/css/a.css gives blue/css/a.css; the part
    // from its first slash is /css/a.css, so the fallback is /themes/default/css/a.css.
    final String pathInfoWithoutLeadingSlash = StringUtils.stripStart(pathInfo, "/");
    // e.g. <theme>/css/...
    final String defaultResourcePath = servletPath + "/" + defaultDirectoryName
                                       + pathInfoWithoutLeadingSlash.substring(pathInfoWithoutLeadingSlash.indexOf("/"));
    final String realPath = getServletContext().getRealPath(defaultResourcePath);
    return createFile(realPath);
  }
}
