/*
 * Checks that no marked region, from a start string to the next end character, is cut across two
 * parts of a split text. The parts are joined, each region is located in the joined string, and
 * its start and end positions are mapped back to the parts they fall in.
 */
package de.gallanix.cadenza.core.textvariables.splitting;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.string.StringConcatenationBuilder;

public class DefaultTextSplittingChecker implements ITextSplittingChecker {

  private final String unseperableStart;
  private final char unseperableEnd;

  public DefaultTextSplittingChecker(String unseperableStart, char unseperableEnd) {
    this.unseperableStart = unseperableStart;
    this.unseperableEnd = unseperableEnd;
  }

  @Override
  public boolean isLegalTextSplitting(String[] text) {
    // With fewer than two parts there is no boundary at which a region could be cut.
    if (text.length < 2) {
      return true;
    }
    String combinedText = StringConcatenationBuilder.createConcatenatedString("", text); //$NON-NLS-1$
    int variableStartIndex = combinedText.indexOf(unseperableStart);
    while (variableStartIndex > -1) {
      // The end is searched for from the region's start, so the first end character after it
      // closes the region.
      int variableEndIndex = combinedText.indexOf(unseperableEnd,
          variableStartIndex);
      if (variableEndIndex < 0) { // ignoriere, wenn kein Ende gefunden wurde
        return true;
      }
      boolean isLegalVariable = liesWithinOneTextPart(text,
          variableStartIndex,
          variableEndIndex);

      if (!isLegalVariable) {
        return false;
      }

      // The next search starts at this region's end, so regions are checked left to right without
      // overlap.
      variableStartIndex = combinedText.indexOf(
          unseperableStart,
          variableEndIndex);
    }
    return true;
  }

  /**
   * Walks the parts while tracking each one's last index in the joined text; the part holding the
   * start must also hold the end. For ["ab${x", "}"], the region runs from 2 to 5, part 0 covers 0
   * to 3, and the result is false.
   */
  private boolean liesWithinOneTextPart(
      String[] text,
      int variableStartIndex,
      int variableEndIndex) {

    int startIndex = 0;
    int endIndex = 0;
    for (String element : text) {
      // An empty part gives endIndex = startIndex - 1, so it never holds the start and is skipped.
      endIndex = startIndex + element.length() - 1;
      if (variableStartIndex <= endIndex) {
        return variableEndIndex <= endIndex;
      }
      startIndex = endIndex + 1;
    }
    // The start always lies within the joined text, so some part holds it before the loop ends.
    throw new UnreachableCodeReachedException();
  }
}
