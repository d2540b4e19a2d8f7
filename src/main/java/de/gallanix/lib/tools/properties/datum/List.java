package de.gallanix.lib.tools.properties.datum;

/**
 * The concatenation of two data; its text is the text of the first followed by that of the rest.
 */
public final class List implements Datum {

  private final Datum first;
  private final Datum rest;

  /**
   * Either part may be null and then adds no text.
   */
  public static List createList(Datum first, Datum rest) {
    return new List(first, rest);
  }

  private List(Datum first, Datum rest) {
    this.first = first;
    this.rest = rest;
  }

  public Datum getFirst() {
    return first;
  }

  public Datum getRest() {
    return rest;
  }

  @Override
  public String toString() {
    // A null part, or one whose toString returns null, adds an empty string, never "null".
    final String firstText = first == null ? null : first.toString();
    final String restText = rest == null ? null : rest.toString();
    return (firstText == null ? "" : firstText) + (restText == null ? "" : restText); //$NON-NLS-1$ //$NON-NLS-2$
  }
}
