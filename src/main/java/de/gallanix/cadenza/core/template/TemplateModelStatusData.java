/*
 * Holds the invalid row indices reported for the root table result only; indices passed with any
 * other key are silently ignored, and clearStatus resets them to null.
 */
package de.gallanix.cadenza.core.template;

public class TemplateModelStatusData {
	private int[] invalidRowIndices;

	public void setInvalidRowIndices(
			final TableResultKey tableResultKey,
			final int[] rowIndices) {
		// Compared with equals, so any key equal to ROOT_KEY qualifies.
		if (TableResultMap.ROOT_KEY.equals(tableResultKey)) {
			invalidRowIndices = rowIndices;
		}
	}

	public int[] getInvalidRowIndices() {
		return invalidRowIndices;
	}

	public void clearStatus() {
		invalidRowIndices = null;
	}

	public boolean hasInvalidRows() {
		// A null or empty array both mean no invalid rows.
		return invalidRowIndices != null && invalidRowIndices.length > 0;
	}
}
