/*
 * Sends HTTP GET requests and builds proxy-aware clients. The HttpRequest overloads unpack the
 * path and parameters and end in the url-based method. That method builds a GET, sets the query
 * string, runs it through an IHttpClient and passes the status code and body stream to a caller
 * closure. The connection is released afterwards, even when execution or the closure throws.
 */
package de.gallanix.cadenza.http;

import de.gallanix.cadenza.core.properties.IProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.IExceptionThrowingClosure;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;

@SuppressWarnings("deprecation")
public class HttpUtilities implements IHttpRequestSender {

  public <E extends Throwable> void sendGetRequest(
      IHttpClient httpClient,
      String url,
      NameValuePair[] parameters,
      IExceptionThrowingClosure<HttpResponse, E> responseProcessor) throws HttpException, IOException, E {
    HttpMethod get = createGetMethod(url);
    get.setQueryString(parameters);
    try {
      // The body stream is handed over live, so the closure must read it before returning;
      // releasing the connection afterwards ends that stream.
      responseProcessor.execute(new HttpResponse(httpClient.executeMethod(get), get.getResponseBodyAsStream()));
    }
    finally {
      get.releaseConnection();
    }

  }

  protected HttpMethod createGetMethod(String url) {
    return new GetMethod(url);
  }

  public static HttpClient createHttpClient(IProxy proxy) {
    HttpClient httpClient = new HttpClient();
    if (proxy != null) {
      httpClient.getHostConfiguration().setProxy(proxy.getHost(), proxy.getPort());

      // Credentials are set only when a user name is present and are scoped to the proxy host and
      // port, with Digest preferred over Basic.
      if (proxy.getUserName() != null) {
        List<String> authPrefs = new ArrayList<String>();
        authPrefs.add("Digest");
        authPrefs.add("Basic");
        httpClient.getParams().setParameter("http.auth.scheme-priority", authPrefs);

        httpClient.getState().setProxyCredentials(
            new AuthScope(proxy.getHost(), proxy.getPort()), //
            new UsernamePasswordCredentials(proxy.getUserName(), proxy.getPassword()));
      }
    }
    return httpClient;
  }

  @Override
  public <E extends Throwable> void sendGetRequest(HttpRequest request, IExceptionThrowingClosure<HttpResponse, E> responseProcessor) throws HttpException, IOException, E {
    // A fresh ApacheHttpClient is made for each call, so no client state carries over between
    // requests.
    sendGetRequest(new ApacheHttpClient(), request, responseProcessor);
  }

  public <E extends Throwable> void sendGetRequest(IHttpClient httpClient, HttpRequest request, IExceptionThrowingClosure<HttpResponse, E> responseProcessor) throws HttpException, IOException,
      E {
    sendGetRequest(httpClient, request.getPath(), request.getParameters(), responseProcessor);
  }
}
