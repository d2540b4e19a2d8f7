/*
 * Accepts strings that begin with "http:" or "file:" and passes them unchanged to the URL
 * constructor.
 */
package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

public class UrlStringToHyperlinkUrlConverter extends AbstractPatternStringToHyperlinkUrlConverter {

  public UrlStringToHyperlinkUrlConverter() {
    super(Pattern.compile("http:.*|file:.*"));
  }

  @Override
  public URL getTargetUrl(String string) throws MalformedURLException {
    return new URL(string);
  }
}
