/*
 * Base class for hyperlink converters that decide whether they apply by matching the whole string
 * against a fixed regular expression; subclasses supply the pattern and the URL conversion.
 */
package de.gallanix.lib.tools.url;

import java.util.regex.Pattern;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractPatternStringToHyperlinkUrlConverter implements
    ISpecificStringToHyperlinkUrlConverter {

  private final Pattern pattern;

  public AbstractPatternStringToHyperlinkUrlConverter(Pattern pattern) {
    Ensure.ensureArgumentNotNull(pattern);
    this.pattern = pattern;
  }

  @Override
  public boolean isApplicable(String string) {
    // matches requires the entire string to fit the pattern, not just a prefix.
    return pattern.matcher(string).matches();
  }

}
