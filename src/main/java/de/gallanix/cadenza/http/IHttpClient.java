/*
 * Abstracts executing an Apache HttpMethod and returning the response status code.
 */
package de.gallanix.cadenza.http;

import java.io.IOException;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;

public interface IHttpClient {

  int executeMethod(HttpMethod method) throws HttpException, IOException;

}
