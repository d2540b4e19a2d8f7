/*
 * Matches text against a pattern whose literal parts are separated by '*' and '?' wildcards,
 * ignoring case. setPattern splits the pattern into TextPattern segments, each holding the
 * wildcards before it and an upper-cased literal part. patternContained upper-cases the text and
 * stores it in a field, and placeText then places the segments left to right with backtracking. A
 * match requires the last segment to end exactly at the end of the text.
 */
package de.gallanix.lfu.navigator.search;

import java.util.Vector;

public class TextPatternMatching {


  Vector textPatternVector = new Vector();


  int[] patternIndex;


  String text;

  public TextPatternMatching(String thePattern) {
    setPattern(thePattern);
  }

  public void setPattern(String thePattern) {
    // Clears the old segments so the object can be reused with a new pattern.
    textPatternVector.removeAllElements();
    TextPattern tp = null;
    for (int i = 0; i < thePattern.length(); i++) {
      if (tp == null) {
        tp = new TextPattern();
      }
      switch (thePattern.charAt(i)) {
        // A literal part collected so far closes the current segment, so the wildcard belongs to
        // the next segment. For example, "a*b?" gives three segments: "A", then star with "B",
        // then one question mark with an empty literal.
        case '*':
          if (!tp.str.equals("")) {
            tp.str = tp.str.toUpperCase();
            textPatternVector.addElement(tp);
            tp = new TextPattern();
          }
          tp.star = true;
          break;
        case '?':
          if (!tp.str.equals("")) {
            tp.str = tp.str.toUpperCase();
            textPatternVector.addElement(tp);
            tp = new TextPattern();
          }
          // Consecutive '?' are counted into one segment, while repeated '*' just set star again.
          tp.numQuestionMarks++;
          break;
        default:
          tp.str = tp.str + thePattern.substring(i, i + 1);
          break;
      }
    }
    // an empty pattern leaves the vector empty, which matches every text
    if (tp == null) {
      patternIndex = new int[0];
      return;
    }
    tp.str = tp.str.toUpperCase();
    textPatternVector.addElement(tp);
    patternIndex = new int[textPatternVector.size()];
  }

  boolean placeText(int textPos, int patternPos) {

    // When every segment has been placed, it is a match only if the whole text was used.
    if (patternPos == textPatternVector.size()) {
      return textPos == text.length();
    }

    TextPattern textPattern = (TextPattern) textPatternVector.elementAt(patternPos);
    // A final segment with no literal has only wildcards, so these must cover everything from
    // textPos to the end of the text.
    if ((patternPos == textPatternVector.size() - 1) && (textPattern.str.length() == 0)) {
      return textPattern.checkStarsQuestionMarks(textPos, text.length());
    }

    boolean rValue = false;
    int position = textPos;
    while ((position >= 0) && (position < text.length())) {

      if (textPattern.str.length() > 0) {
        // indexOf returns -1 when no further occurrence exists, which ends the loop with false.
        position = text.indexOf(textPattern.str, position);
      }
      if (position >= 0) {
        if (textPattern.checkStarsQuestionMarks(textPos, position)) {
          // Recurses for the rest of the pattern, starting just after this occurrence of the
          // literal.
          rValue = placeText(position + textPattern.str.length(), patternPos + 1);
        }
        if (rValue) {
          return true;
        }
        // Moves one character on to try the next occurrence, overlapping ones included, which is
        // needed when an earlier choice fails later.
        position += 1;
      }
    }
    return false;
  }

  public boolean patternContained(String theText) {
    if (theText == null) {
      return false;
    }
    if (textPatternVector.size() == 0) {
      return true;
    }
    // Upper-casing the text, as setPattern did with the literals, is what makes the comparison
    // ignore case.
    text = theText.toUpperCase();

    return placeText(0, 0);
  }

  /**
   * True as soon as any element matches. Null elements count as no match.
   */
  public boolean patternContained(String[] theText) {
    if (theText == null) {
      return false;
    }
    for (String element : theText) {
      if (patternContained(element)) {
        return true;
      }
    }
    return false;
  }
}
