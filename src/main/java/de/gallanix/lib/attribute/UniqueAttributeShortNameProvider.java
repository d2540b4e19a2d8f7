/*
 * Computes a unique short display name for each column once, at construction, and serves them by
 * position. Predefined names are registered first so they keep their wording, and the other
 * columns then take shortened print names from the same builder.
 */
package de.gallanix.lib.attribute;

import java.util.Map;

import net.gallanix.commons.core.util.StringUtilities;

/**
 * Provide list of unique displayed names for attributes.
 * 
 */
public final class UniqueAttributeShortNameProvider implements IUniqueAttributeShortNameProvider {
	final String[] shortColumnNames;

	public UniqueAttributeShortNameProvider(
			Map<String, String> predefinedShortNamesByColumnName,
			String[] orginalPrintNames, String[] originalColumnNames) {
		shortColumnNames = initShortNames(predefinedShortNamesByColumnName, orginalPrintNames, originalColumnNames);
	}

	private String[] initShortNames(
			Map<String, String> predefinedShortNamesByColumnName,
			String[] orginalPrintNames, String[] originalColumnNames) {

		final UniqueAttributeShortNameBuilder nameBuilder = new UniqueAttributeShortNameBuilder();
		final String[] shortNames = new String[originalColumnNames.length];
		// Example: columns A and B, with B predefined as "x" and print names "x" and "y". B gets
		// "x", then A's print name clashes and becomes "x_1".
		for (int i = 0; i < originalColumnNames.length; i++) {
			final String shortName = predefinedShortNamesByColumnName.get(originalColumnNames[i]);
			if (!StringUtilities.isNullOrEmpty(shortName)) {
				shortNames[i] = nameBuilder.createNewDisplayName(shortName);
			}
		}
		for (int i = 0; i < originalColumnNames.length; i++) {
			if (shortNames[i] == null) {
				// Print names are read by column index, so that array must be at least as long as
				// the column names.
				shortNames[i] = nameBuilder.createNewDisplayName(orginalPrintNames[i]);
			}
		}
		return shortNames;
	}

	public String[] getShortNames() {
		return shortColumnNames;
	}

	@Override
	public String getShortName(int pos) {
		return shortColumnNames[pos];
	}

}
