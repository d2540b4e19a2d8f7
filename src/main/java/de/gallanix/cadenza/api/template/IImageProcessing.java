/*
 * Processing that a template offers for saving its output as a GIF of a requested size.
 */
package de.gallanix.cadenza.api.template;

import de.gallanix.cadenza.api.exception.ProcessExecutionFailedException;

import java.awt.Dimension;
import java.io.File;

public interface IImageProcessing {

	public void saveAsGif(File file, Dimension imageSize) throws ProcessExecutionFailedException;

}
