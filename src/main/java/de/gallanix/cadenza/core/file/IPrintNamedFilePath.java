/*
 * Pairs a file path with a separate print name for that path.
 */
package de.gallanix.cadenza.core.file;

public interface IPrintNamedFilePath {

	public String getFilePath();

	public String getPrintName();
}
