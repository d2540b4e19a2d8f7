/*
 * Produces display names of at most ten characters that are unique within one builder instance;
 * each returned name is remembered, so a later call with the same input gets a numbered suffix.
 */
package de.gallanix.lib.attribute;

import java.util.HashSet;
import java.util.Set;

public class UniqueAttributeShortNameBuilder {

	private final Set<String> existingNames = new HashSet<String>();

	public UniqueAttributeShortNameBuilder() {
	}

	public String createNewDisplayName(String attributeName) {

		for (int i = 0;; i++) {
			final String name = createShortenedName(attributeName, i);
			if (!existingNames.contains(name)) {
				existingNames.add(name);
				return name;
			}
		}
	}

	/**
	 * For "temperature", index 0 gives "temperatur" and index 1 gives "temperat_1", because the
	 * suffix "_1" leaves room for 8 characters.
	 */
	private String createShortenedName(String attributeName, int index) {
		if (index == 0) {
			return getCroppedString(attributeName, 10);
		}
		final String append = "_" + index;
		return getCroppedString(attributeName, 10 - append.length()) + append;
	}

	private String getCroppedString(String attributeName, int maxLength) {
		return attributeName.substring(0, Math.min(attributeName.length(), maxLength));
	}

}
