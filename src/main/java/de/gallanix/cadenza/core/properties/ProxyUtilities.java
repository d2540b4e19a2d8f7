package de.gallanix.cadenza.core.properties;

public class ProxyUtilities {

  private static final String SYSTEM_PROPERTY_HTTP_PROXY_PORT = "http.proxyPort";

  private static final String SYSTEM_PROPERTY_HTTP_PROXY_HOST = "http.proxyHost";

  private static final String SYSTEM_PROPERTY_PROXY_SET = "proxySet";

  /**
   * Sets the specified <code>proxy</code> for HTTP connections of the current
   * application process, if <code>proxy</code> is not <code>null</code>; otherwise
   * the proxy is marked as unset.
   * <p>
   * This method uses system properties to store the proxy settings,
   * thus the proxy settings only apply to the current process.
   * </p>
   */
  public static void setProxy(IProxy proxy) {
    // On null proxySet is set to false and any host and port set earlier are cleared.
    if(proxy == null) {
      System.setProperty(SYSTEM_PROPERTY_PROXY_SET, String.valueOf(false));
      System.clearProperty(SYSTEM_PROPERTY_HTTP_PROXY_HOST);
      System.clearProperty(SYSTEM_PROPERTY_HTTP_PROXY_PORT);
    }
    else {
      // These system properties affect every HTTP connection in the whole JVM, not just this
      // caller.
      System.setProperty(SYSTEM_PROPERTY_PROXY_SET, String.valueOf(true));
      System.setProperty(SYSTEM_PROPERTY_HTTP_PROXY_HOST, proxy.getHost());
      System.setProperty(SYSTEM_PROPERTY_HTTP_PROXY_PORT, String.valueOf(proxy.getPort()));
    }
  }
}
