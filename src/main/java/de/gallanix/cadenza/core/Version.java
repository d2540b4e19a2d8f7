/*
 * Builds a fixed version label from constant parts and parses a fixed build timestamp once, when
 * the class is first loaded, exposing both through static getters.
 */
package de.gallanix.cadenza.core;

import de.gallanix.lib.logging.Logging;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Version {

  private static final String version = "3";
  private static final String release = "12";
  private static final String revision = "0M1";
  private static final String attachement = "";
  /**
   * The revision "0M1" starts with a digit, so a dot is inserted: "V" + "3" + "." + "12" + "." +
   * "0M1" + "" gives "V3.12.0M1". A revision starting with a letter would be appended with no dot.
   */
  private static final String versionString = "V" +
      version + "." +
      release + (isDotBeforeRevision() ? "." : "") +
      revision + attachement;

  private static Date buildDate;
  static {
    try {
      buildDate = (new SimpleDateFormat("yyMMdd_HH")).parse("080314_02");
    }
    catch (Exception e) {
      Logging.getLogger(Version.class).error("could not parse build date", e);
    }
  }

  private static boolean isDotBeforeRevision() {
    return Character.isDigit(revision.charAt(0));
  }

  public static String getVersionString() {
    return versionString;
  }

  public static Date getBuildDate() {
    return buildDate;
  }
}
