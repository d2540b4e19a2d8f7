/*
 * Provides the product's version string, built once from fixed parts, and a build date parsed once
 * from a fixed timestamp when the class loads.
 */
package de.gallanix.cadenza.core.version.generated;

import de.gallanix.lib.logging.Logging;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Version {

	private final static String version = "4";
	private final static String release = "0";
	private final static String revision = "0M18";
	private final static String attachement = "";
	/**
	 * A dot separates release and revision only when revision starts with a digit: with "0" and
	 * "0M18" this gives "V4.0.0M18", whereas a revision such as "M18" would give "V4.0M18".
	 */
	private final static String versionString = "V" + version + '.' + release
			+ (isDotBeforeRevision() ? "." : "") + revision;
	private static Date buildDate;

	static {
		try {
			// On a parse failure the error is logged and buildDate stays null, so getBuildDate can
			// return null.
			buildDate = new SimpleDateFormat("yyMMdd_HH").parse("081104_04");
		} catch (final Exception e) {
			Logging.getLogger(Version.class).error(
					"could not parse build date", e);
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
