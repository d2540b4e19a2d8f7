/*
 * Rewrites every $URI{...} marker in a text into the URL that the IUrlEncoder returns for it, for
 * example from a servlet response that adds the session ID. Each call builds a fresh
 * RegExpTokenizingConverter that pairs the marker pattern with an IdentityStringConverter for the
 * text between markers.
 */
package de.gallanix.lib.web;

import de.gallanix.lib.tools.regex.tokenizer.IRegExpTokenConverter;
import de.gallanix.lib.tools.regex.tokenizer.RegExpTokenizingConverter;

import java.util.regex.Pattern;

import net.gallanix.commons.core.string.IdentityStringConverter;
import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class UrlSessionAppender {

  /**
   * The lazy match ends at the first '}', so a URI that contains '}' is cut short at that point.
   */
  private static final Pattern URI_PATTERN = Pattern.compile("\\$URI\\{(.*?)\\}"); //$NON-NLS-1$

  private final IUrlEncoder encoder;

  public UrlSessionAppender(IUrlEncoder encoder) {
    this.encoder = encoder;
  }

  public String appendSession(String text) {
    RegExpTokenizingConverter converter = new RegExpTokenizingConverter(new IRegExpTokenConverter() {
      @Override
      public Pattern getRegExpPattern() {
        return URI_PATTERN;
      }

      @Override
      public String convert(String[] groups) {
        String originalUri = groups[1];
        return encoder.getEncodedUrl(originalUri);
      }
    }, new IdentityStringConverter());
    return converter.convert(text, new StringConcatenationBuilder());
  }
}
