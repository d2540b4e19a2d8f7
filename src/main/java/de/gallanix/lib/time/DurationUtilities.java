/*
 * Formats a millisecond count as hours:minutes:seconds, optionally with a three-digit millisecond
 * suffix.
 */
package de.gallanix.lib.time;

public class DurationUtilities
{

  public static String format(long milliseconds)
  {
    return format(milliseconds, false);
  }

  public static String format(long milliseconds, boolean withMilliseconds)
  {
    // Example: 3723456 ms gives 3723 s, so h=1, min=2, sec=3, formatted as "  1:02:03.456".
    long seconds = milliseconds / 1000;
    final int sec = (int)(seconds % 60);
    final long minutes = seconds / 60;
    final int min = (int)(minutes % 60);
    final int h = (int)(minutes / 60);

    if (!withMilliseconds)
    {
      return String.format("%1$3d:%2$02d:%3$02d",h,min,sec);
    }
    return String.format("%1$3d:%2$02d:%3$02d.%4$03d",h,min,sec, milliseconds % 1000);
  }
}
