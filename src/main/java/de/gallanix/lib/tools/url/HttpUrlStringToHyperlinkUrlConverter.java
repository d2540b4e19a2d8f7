/*
 * Recognizes strings that begin with "http:" and passes them unchanged to the URL constructor;
 * "https:" strings do not match.
 */
package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

public class HttpUrlStringToHyperlinkUrlConverter extends
    AbstractPatternStringToHyperlinkUrlConverter {

  public HttpUrlStringToHyperlinkUrlConverter() {
    super(Pattern.compile("http:.*"));
  }

  @Override
  public URL getTargetUrl(String string) throws MalformedURLException {
    return new URL(string);
  }
}
