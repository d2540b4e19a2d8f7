package de.gallanix.cadenza.http;

import java.io.InputStream;

/**
 * Status code and body of an HTTP response; the body can be read only while the request's
 * connection is held, i.e. inside the response processor.
 */
public class HttpResponse {

  private final int statusCode;
  private final InputStream body;

  public HttpResponse(int statusCode, InputStream body) {
    this.statusCode = statusCode;
    this.body = body;
  }

  public int getStatusCode() {
    return statusCode;
  }

  /**
   * The same stream is returned on every call, so a second reader continues where the first one
   * stopped.
   */
  public InputStream getBody() {
    return body;
  }
}
