/*
 * Answers whether a file name already exists in a directory.
 */
package de.gallanix.cadenza.core.template.file;

public interface IFileNameExistenceChecker {

	boolean exists(String directory, String fileName);
}
