/*
 * Joins parts into one string, writing the separator only between parts, so three parts give two
 * separators; the static helper sends an array's string forms through the same append path.
 */
package net.gallanix.commons.core.string;

/** Joins the appended parts, putting the separator between two parts. */
public class StringConcatenationBuilder implements IStringConcatenationBuilder {

  private final String separator;
  private final StringBuilder builder = new StringBuilder();
  /**
   * Becomes false after the first append, even of an empty part, so the next part still gets a
   * separator: parts "" and "b" with "," give ",b".
   */
  private boolean empty = true;

  public StringConcatenationBuilder() {
    this("");
  }

  public StringConcatenationBuilder(String separator) {
    this.separator = separator;
  }

  @Override
  public StringConcatenationBuilder append(String part) {
    if (!empty) {
      builder.append(separator);
    }
    builder.append(part);
    empty = false;
    return this;
  }

  @Override
  public String getString() {
    return builder.toString();
  }

  @Override
  public String toString() {
    return getString();
  }

  /** @return the string forms of the parts, joined by the separator */
  public static String createConcatenatedString(String separator, Object[] parts) {
    StringConcatenationBuilder concatenationBuilder = new StringConcatenationBuilder(separator);
    for (Object part : parts) {
      // String.valueOf turns a null element into "null" instead of failing.
      concatenationBuilder.append(String.valueOf(part));
    }
    return concatenationBuilder.getString();
  }
}
