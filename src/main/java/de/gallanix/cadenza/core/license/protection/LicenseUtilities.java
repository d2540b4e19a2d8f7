package de.gallanix.cadenza.core.license.protection;

import com.jp.protection.pub.License;

public class LicenseUtilities {

	/**
	 * License is a demo if its type is 1 or 2.
	 * 
	 * @param license
	 *            License
	 * @return True, if <code>license</code> is a demo license.
	 */
	public static boolean isDemo(License license) {
		// A null license, as after reset or when no license event carried one, counts as not a
		// demo.
		if (license == null) {
			return false;
		}
		int type = license.getLicenseType();
		if (type == 1 || type == 2) {
			return true;
		}
		return false;
	}
}
