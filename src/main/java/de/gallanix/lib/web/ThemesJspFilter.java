/*
 * Filter for JSP requests under a theme folder. If the file mapped from the servlet path is
 * missing, the request is forwarded to the same path in the default theme folder; otherwise it
 * continues down the chain. The FilterConfig stored by init supplies the servlet context, so
 * doFilter depends on init having run and destroy not yet having run.
 */
package de.gallanix.lib.web;

import java.io.File;
import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/** 
 * Filter implementation for JSP files in the folder themes.
 * The filter determine if a file exists and redirect to the default
 * theme-folder if not.
 */
public class ThemesJspFilter implements Filter {

  private static final String defaultDirectoryName = "default";

  private FilterConfig filterConfig;

  @Override
  public void doFilter(final ServletRequest request,
                       final ServletResponse response,
                       final FilterChain chain) throws IOException, ServletException {
    final HttpServletRequest httpServletRequest = (HttpServletRequest) request;
    final String servletPath = httpServletRequest.getServletPath();
    final String realPath = filterConfig.getServletContext().getRealPath(servletPath);
    
    final File resourceFile = new File(realPath);
    if (!resourceFile.exists()) {
      final String defaultResourcePath = this.getDefaultResourcePath(servletPath);
      final RequestDispatcher requestDispatcher = request.getRequestDispatcher(defaultResourcePath);
      // The forward replaces the rest of the chain, which is why the method returns right after
      // it.
      requestDispatcher.forward(request, response);
      return;
    }

    chain.doFilter(request, response);

  }

  /** e.g. /themes/&lt;theme&gt;/css/... to /themes/default/css/... */
  private String getDefaultResourcePath(final String servletPath) {
    final String path = StringUtils.stripStart(servletPath, "/");

    final int indexOfFirstSlash = path.indexOf("/");
    // Example: /themes/simple/page.jsp is stripped to themes/simple/page.jsp, with slashes at 6
    // and 13, giving /themes/default/page.jsp. A path with fewer than two slashes leaves an index
    // at -1, and substring then throws.
    final int indexOfSecondSlash = path.indexOf("/", indexOfFirstSlash + 1);
    // e.g. themes/simple/... to themes/default/...
    return "/" + path.substring(0, indexOfFirstSlash) + "/" + defaultDirectoryName
                                       + path.substring(indexOfSecondSlash);
  }

  @Override
  public void destroy() {
    // After destroy, filterConfig is null, so a later doFilter call would fail with a
    // NullPointerException.
    filterConfig = null;
  }

  @Override
  public void init(final FilterConfig config) {
    this.filterConfig = config;
  }
}
