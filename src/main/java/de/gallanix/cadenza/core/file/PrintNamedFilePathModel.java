/*
 * Observable holder for one print-named file path; any set, even to null or the same value, fires
 * a change event.
 */
package de.gallanix.cadenza.core.file;

import net.gallanix.commons.core.model.AbstractChangeableModel;

public class PrintNamedFilePathModel extends AbstractChangeableModel {

	private IPrintNamedFilePath filePath;

	public IPrintNamedFilePath getFilePath() {
		return filePath;
	}

	public void setFilePath(final IPrintNamedFilePath filePath) {
		this.filePath = filePath;
		fireChangeEvent();
	}
}
