/*
 * Builds a query URL from a base URL plus name/value parameters kept in insertion order,
 * percent-encoding each name and value with the charset chosen at construction (UTF-8 by default).
 * setBaseUrl must be called before createQueryUrlString or createQueryUrl, since both read the
 * stored base; parameters may be added at any time before that.
 */
package de.gallanix.lib.web;

import de.gallanix.lib.tools.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class QueryUrlBuilder {

  public static final String ENCODING_UTF_8 = "UTF-8";
  public static final String ENCODING_ISO_8859_1 = "ISO-8859-1";

  private String baseUrl;
  private final List<NameValuePair> parameters = new ArrayList<NameValuePair>();

  private final String encoding;

  public QueryUrlBuilder() {
    this(ENCODING_UTF_8);
  }

  public QueryUrlBuilder(String encoding) {
    this.encoding = encoding;
  }

  public void setBaseUrl(String baseUrl) {
    Ensure.ensureArgumentNotNull(baseUrl);
    this.baseUrl = baseUrl;
  }

  public void setBaseUrl(URL baseUrl) {
    setBaseUrl(baseUrl.toExternalForm());
  }

  public URL createQueryUrl() {
    String urlString = createQueryUrlString();
    try {
      return new URL(urlString);
    }
    catch (MalformedURLException e) {
      // A base that the URL class cannot parse, such as "h/p" with no protocol, surfaces as this
      // unchecked exception.
      throw new RuntimeException("Unable to build query URL: " + e); //$NON-NLS-1$
    }
  }

  public String createQueryUrlString() {
    StringBuffer query = new StringBuffer();
    query.append(baseUrl);
    if (parameters.size() > 0) {
      if (baseUrl.indexOf('?') == -1) {
        query.append('?');
      }
      for (int i = 0; i < parameters.size(); i++) {
        if (!query.toString().endsWith("&") && !query.toString().endsWith("?")) { //$NON-NLS-1$ //$NON-NLS-2$
          query.append('&');
        }
        NameValuePair property = parameters.get(i);
        query.append(encode(property.getName()));
        query.append('=');
        query.append(encode(property.getValue()));
      }
    }
    return query.toString();
  }

  private String encode(String text) {
    try {
      return URLEncoder.encode(text, encoding);
    }
    catch (UnsupportedEncodingException e) {
      // Should never occur if correct encoding is used
      throw new RuntimeException(e);
    }
  }

  public void addParameter(String name, String value) {
    parameters.add(new NameValuePair(name, value));
  }

  public void addParameter(String name, int value) {
    addParameter(name, String.valueOf(value));
  }
}
