package de.gallanix.cadenza.http;

import org.apache.commons.httpclient.NameValuePair;

/**
 * A GET request: the URL without query and the query parameters.
 */
public class HttpRequest {

  private final String path;
  private final NameValuePair[] parameters;

  /**
   * The array is stored as given, not copied, so later changes by the caller show through
   * getParameters.
   */
  public HttpRequest(String path, NameValuePair[] parameters) {
    this.path = path;
    this.parameters = parameters;
  }

  public String getPath() {
    return path;
  }

  public NameValuePair[] getParameters() {
    return parameters;
  }
}
