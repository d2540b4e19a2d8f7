/*
 * Sends a GET for an HttpRequest and passes the response to a closure, whose checked exception
 * type E propagates to the caller.
 */
package de.gallanix.cadenza.http;

import java.io.IOException;

import net.gallanix.commons.core.util.IExceptionThrowingClosure;

import org.apache.commons.httpclient.HttpException;

public interface IHttpRequestSender {

  <E extends Throwable> void sendGetRequest(HttpRequest request, IExceptionThrowingClosure<HttpResponse, E> responseProcessor)
      throws HttpException, IOException, E;

}
