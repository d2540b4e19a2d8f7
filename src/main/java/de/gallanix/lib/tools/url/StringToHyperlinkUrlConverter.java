package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Decides whether a string is a hyperlink and converts it to a URL by asking a list of specific
 * converters in insertion order. The first converter whose isApplicable accepts the string is used
 * for both questions. The default constructor registers general URL strings before Windows file
 * paths, and addConverter appends further converters.
 */
public class StringToHyperlinkUrlConverter {

  private final List<ISpecificStringToHyperlinkUrlConverter> converters = new ArrayList<ISpecificStringToHyperlinkUrlConverter>();

  public StringToHyperlinkUrlConverter() {
    addConverter(new UrlStringToHyperlinkUrlConverter());
    addConverter(new WindowsFileStringToHyperlinkUrlConverter());
  }

  public StringToHyperlinkUrlConverter(ISpecificStringToHyperlinkUrlConverter converter) {
    addConverter(converter);
  }

  public void addConverter(ISpecificStringToHyperlinkUrlConverter converter) {
    converters.add(converter);
  }

  public boolean isHyperlink(String string) {
    return getApplicableConverter(string) != null;
  }

  /**
   * The first match wins, so a converter added later never overrides an earlier one for the same
   * string.
   */
  private ISpecificStringToHyperlinkUrlConverter getApplicableConverter(String string) {
    Iterator<ISpecificStringToHyperlinkUrlConverter> iter = converters.iterator();
    while (iter.hasNext()) {
      ISpecificStringToHyperlinkUrlConverter converter = iter.next();
      if (converter.isApplicable(string)) {
        return converter;
      }
    }
    return null;
  }

  public URL getTargetUrl(String string) throws MalformedURLException {
    ISpecificStringToHyperlinkUrlConverter converter = getApplicableConverter(string);
    // Calling isHyperlink first avoids this unchecked exception for strings that no converter
    // accepts.
    if (converter == null) {
      throw new IllegalArgumentException("No applicable converter for url string '" + string + "'");
    }
    // A converter can still throw MalformedURLException even though its pattern matched.
    return converter.getTargetUrl(string);
  }

}
