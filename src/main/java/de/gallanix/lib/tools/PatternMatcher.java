package de.gallanix.lib.tools;

public class PatternMatcher
{

  /*
   * String SearchPattern. search path names with ?,* wildcards.
   */
  public static boolean matchPattern(final String s, final String pattern)
  {
    return recurseMatchPattern(s, pattern, 0, 0);
  }

  /**
   * '*' matches any run, including an empty one, '?' matches exactly one char, and '\' makes the
   * next char literal. Example: "a*c" matches "ac" and "abc".
   */
  private static boolean recurseMatchPattern(final String s, final String pattern,
      int pIndex, int sIndex)
  {
    final int patternLen = pattern.length();
    final int nameLen = s.length();
    while (pIndex < patternLen)
    {
      // Once the string is used up, only '*' can still match.
      if (sIndex >= nameLen && pattern.charAt(pIndex) != '*')
      {
        return false;
      }
      if (pattern.charAt(pIndex) == '*')
      {
        pIndex++;
        if (pIndex >= patternLen)
        {
          // A trailing '*' matches the rest of the string.
          return true;
        }
        while (true)
        {
          // Tries every length for the '*', starting at zero. Each further '*' multiplies the
          // backtracking.
          if (recurseMatchPattern(s, pattern, pIndex, sIndex))
          {
            return true;
          }
          // if the end was reached, and no more * found, then we
          // lost
          if (sIndex >= nameLen)
          {
            return false;
          }
          sIndex++;
        }
      }
      else if (pattern.charAt(pIndex) == '?')
      {
        pIndex++;
        sIndex++;
        continue;
      }

      // handle an escape character.
      if (pattern.charAt(pIndex) == '\\')
      {
        pIndex++;
        // A trailing backslash never matches.
        if (pIndex >= patternLen)
          return false;
        // fall through, just match the next char
      }

      if (pIndex < patternLen && sIndex < nameLen && pattern.charAt(pIndex) != s.charAt(sIndex))
      {

        return false;
      }
      pIndex++;
      sIndex++;
    }

    // The whole string must be consumed.
    return sIndex >= nameLen;
  }
}
