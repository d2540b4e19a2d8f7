package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Turns strings of one form (e.g. file paths) into hyperlink URLs.
 */
public interface ISpecificStringToHyperlinkUrlConverter {

  boolean isApplicable(String string);

  /**
   * Throws MalformedURLException when no URL can be built from the string.
   */
  URL getTargetUrl(String string) throws MalformedURLException;
}
