/*
 * Rewrites text through a cascade of regex token converters, appending everything into a
 * caller-supplied builder. Converter 0 scans the whole text; each match is replaced by that
 * converter's output, and each stretch before, between or after matches is handed recursively to
 * the next converter. Text no converter matched finally reaches remainingPartsConverter, and
 * because gaps are processed before the following match, output keeps the source order.
 */
package de.gallanix.lib.tools.regex.tokenizer;

import java.util.regex.Matcher;

import net.gallanix.commons.core.string.IStringConcatenationBuilder;
import net.gallanix.commons.core.string.IStringConverter;
import net.gallanix.commons.core.util.Ensure;

/**
 * Converts a text by applying the token converters in order; parts not matched by any converter
 * are passed to the remaining parts converter.
 */
public class RegExpTokenizingConverter {
  private final IStringConverter remainingPartsConverter;
  /**
   * Order matters: earlier converters claim their matches before later ones see only the gaps.
   */
  private final IRegExpTokenConverter[] converters;

  public RegExpTokenizingConverter(IRegExpTokenConverter[] converters, IStringConverter remainingPartsConverter) {
    Ensure.ensureArgumentNotNull(converters);
    Ensure.ensureArgumentArrayContentsNotNull(converters);
    Ensure.ensureArgumentNotNull(remainingPartsConverter);

    this.converters = converters;
    this.remainingPartsConverter = remainingPartsConverter;
  }

  public RegExpTokenizingConverter(IRegExpTokenConverter converter,
      IStringConverter remainingPartsConverter) {
    this(new IRegExpTokenConverter[] { converter }, remainingPartsConverter);
  }

  public String convert(String text, IStringConcatenationBuilder concatenationBuilder) {
    convert(0, text, concatenationBuilder);
    return concatenationBuilder.getString();
  }

  private void convert(int converterIndex, String text, IStringConcatenationBuilder concatenationBuilder) {
    // Past the last converter the text is a gap nobody matched; empty gaps append nothing.
    if(converterIndex >= converters.length) {
      // convert remaining parts separately
      if(text.length() > 0) {
        concatenationBuilder.append(remainingPartsConverter.convert(text));
      }
      return;
    }

    int position = 0;
    Matcher matcher = converters[converterIndex].getRegExpPattern().matcher(text);
    // Example with pattern \d+ on "a12b": the gap "a" goes to the next converter, "12" is
    // converted here, and the tail "b" is handled after the loop.
    while(position < text.length() && matcher.find(position)) {
      if(matcher.start() > position) {
        String restString = text.substring(position, matcher.start());
        // parse also the rest with the next converter
        convert(converterIndex + 1, restString, concatenationBuilder);
      }
      // job out the found token
      String[] groups = getGroups(matcher);
      concatenationBuilder.append(converters[converterIndex].convert(groups));
      // advance the position
      position = matcher.end();
      matcher = converters[converterIndex].getRegExpPattern().matcher(text);
    }
    // parse the tail for possible restStrings
    if(position < text.length()) {
      String restString = text.substring(position);
      convert(converterIndex + 1, restString, concatenationBuilder);
    }
  }

  private static String[] getGroups(Matcher matcher) {
    String[] groups = new String[matcher.groupCount() + 1];
    // Index 0 holds the whole match, followed by the capturing groups; a group that did not take
    // part is null.
    for(int i = 0; i < groups.length; i++) {
      groups[i] = matcher.group(i);
    }
    return groups;
  }
}
