/*
 * Adapts one Apache Commons HttpClient to IHttpClient; the client is created with the instance,
 * reused for every call, and each call forwards the method and returns its status code.
 */
package de.gallanix.cadenza.http;

import java.io.IOException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;

public class ApacheHttpClient implements IHttpClient {

  private final HttpClient httpClient = new HttpClient();

  @Override
  public int executeMethod(HttpMethod method) throws HttpException, IOException {
    return httpClient.executeMethod(method);
  }

}
