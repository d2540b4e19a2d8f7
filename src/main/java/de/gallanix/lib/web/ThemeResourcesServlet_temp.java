/*
 * Serves theme files like ThemeResourcesServlet, but also works when reached through an include.
 * When path info is absent, it reads the servlet path and path info from the javax.servlet.include
 * request attributes. Requests whose servlet path does not contain "themes" are forwarded to the
 * same context-relative path instead of being served. Otherwise it resolves the themed file with a
 * default-theme fallback, answers 404 for files outside the base directory, and copies the file to
 * the response.
 */
package de.gallanix.lib.web;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.gallanix.commons.core.io.IFile;
import net.gallanix.commons.core.io.IOUtilities;
import net.gallanix.commons.core.io.JavaFile;

import org.apache.commons.lang.StringUtils;

public class ThemeResourcesServlet_temp extends HttpServlet {

  private static final String defaultDirectoryName = "default";

  @Override
  protected void doGet(final HttpServletRequest request, final HttpServletResponse response) throws IOException,
                                                                                            ServletException {
    // Requests outside the themes path are forwarded onward and not handled further here.
    if (!request.getServletPath().contains("themes")){
      // The context path is cut off the request URI because the context's dispatcher expects a
      // context-relative path, e.g. /app/img/x.png becomes /img/x.png.
      getServletContext().getRequestDispatcher(request.getRequestURI().substring(request.getContextPath().length())).forward(request, response);
      return;
    }
    final IFile resourceFile = getResourceFile(request);
    String baseServletPath = request.getServletPath();
    // Under an include, the request's own servlet path belongs to the including resource, so the
    // base directory comes from the include attribute. If that attribute is absent too,
    // baseRealPath is null, isInsideDirectory returns false, and the result is 404.
    if (request.getPathInfo() == null) {
      baseServletPath = (String) request.getAttribute("javax.servlet.include.servlet_path");
    }
    final String baseRealPath = baseServletPath == null ? null : getServletContext().getRealPath(baseServletPath);
    if (!isInsideDirectory(resourceFile.getFile(), baseRealPath)) {
      response.sendError(HttpServletResponse.SC_NOT_FOUND);
      return;
    }
    FileInputStream stream = null;
    try {
      stream = new FileInputStream(resourceFile.getFile());
      try {
        IOUtilities.copyStream(stream, response.getOutputStream());
      }
      catch (final IllegalStateException e) {
        IOUtilities.copyStream(new InputStreamReader(stream), response.getWriter());
      }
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
    return path.startsWith(directory.endsWith(File.separator) ? directory : directory + File.separator);
  }

  protected IFile getResourceFile(final HttpServletRequest request) {
    String servletPath = request.getServletPath();
    String pathInfo = request.getPathInfo();

    // Both values are replaced together so the resource path and the default fallback come from
    // the included target, not from the including request.
    if (pathInfo == null) {
      servletPath = (String) request.getAttribute("javax.servlet.include.servlet_path");
      pathInfo = (String) request.getAttribute("javax.servlet.include.path_info");
    }
    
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
    // Example: path info /blue/img/logo.png yields servletPath + /default/img/logo.png. A path
    // info with no slash after the theme name makes indexOf return -1, and substring then throws
    // StringIndexOutOfBoundsException.
    final String pathInfoWithoutLeadingSlash = StringUtils.stripStart(pathInfo, "/");
    // e.g. <theme>/css/...
    final String defaultResourcePath = servletPath + "/" + defaultDirectoryName
                                       + pathInfoWithoutLeadingSlash.substring(pathInfoWithoutLeadingSlash.indexOf("/"));
    final String realPath = getServletContext().getRealPath(defaultResourcePath);
    return createFile(realPath);
  }
}
