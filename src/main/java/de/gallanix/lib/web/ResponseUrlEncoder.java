/*
 * Encodes URLs through the servlet response's encodeURL, which adds the session ID when the
 * container needs it and otherwise leaves the URL unchanged.
 */
package de.gallanix.lib.web;

import javax.servlet.http.HttpServletResponse;

public class ResponseUrlEncoder implements IUrlEncoder {

  private final HttpServletResponse response;

  public ResponseUrlEncoder(HttpServletResponse response) {
    this.response = response;
  }

  @Override
  public String getEncodedUrl(String originalUrl) {
    return response.encodeURL(originalUrl);
  }
}
