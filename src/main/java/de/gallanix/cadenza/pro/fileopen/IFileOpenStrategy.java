/*
 * Common contract for the ways a file can be opened, with failures reported as DisyIOException.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.DisyIOException;

import java.io.File;

public interface IFileOpenStrategy {

  public void openFile(File file) throws DisyIOException;
}
